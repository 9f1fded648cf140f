package com.lanrivik.channel.entity

/**
 * 蓝牙设备：名称和地址
 */
data class BluetoothBean(
    var name: String = "",
    var address: String = ""
)
