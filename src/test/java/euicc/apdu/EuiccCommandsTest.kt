package euicc.apdu

import android.app.Application
import android.telephony.IccOpenLogicalChannelResponse
import android.telephony.TelephonyManager
import app.codec2.HexUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EuiccCommandsTest {
    @Test
    fun infoIsReturnedWhenTheCardAnswersSuccess() {
        val card = object : TelephonyManager(RuntimeEnvironment.getApplication()) {
            override fun iccTransmitApduLogicalChannel(channel: Int, cla: Int, ins: Int, p1: Int, p2: Int, p3: Int, data: String?) =
                "0102030405060708099000"
        }
        val channel = IccOpenLogicalChannelResponse(1, IccOpenLogicalChannelResponse.STATUS_NO_ERROR, byteArrayOf(0x90.toByte(), 0))
        assertArrayEquals(HexUtils.hexToBytes("010203040506070809"), EuiccCommands.getEuiccInfo1(card, channel))
    }
}
