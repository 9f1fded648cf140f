/*
 * Entry screen that remembers which of two modes the user picked. It reads the stored int
 * "switchModel", where -1 means no choice yet. With no choice it shows the two options in a list,
 * and a tap stores the choice and opens HomeActivity1. On later launches a stored 1 or 2 skips the
 * list and opens HomeActivity1 directly. Both options lead to the same activity, so the stored
 * value only controls whether the list is shown.
 */
package com.lanrivik.txjjr_app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PrefsHelper
import common.setLightStatusBar
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.txjjr_app.adapter.MainAdapter
import com.lanrivik.txjjr_app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    lateinit var databind: ActivityMainBinding
    var adapter: MainAdapter? = null
    private val items: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setLightStatusBar(this)
        val spf = PrefsHelper.sharedPreferences()
        // -1 is the default when the key has never been written.
        val switchModel = spf.getInt("switchModel", -1)
        // A stored value other than -1, 1 or 2 matches no branch, so the activity stays open
        // showing its layout with no list.
        when (switchModel) {
            -1 -> {
                adapter = MainAdapter(this) { position ->
                    val spf1 = PrefsHelper.sharedPreferences()
                    val edit = spf1.edit()
                    // Position 0 is stored as 1 and position 1 as 2, so the next launch takes the
                    // 1 or 2 branch below.
                    edit.putInt("switchModel", position + 1)
                    // apply writes to disk in the background; the value can already be read in
                    // memory right away.
                    edit.apply()
                    when (position) {
                        0 -> {
                            startActivity(Intent(this, HomeActivity1::class.java))
                            finish()
                        }
                        1 -> {
                            startActivity(Intent(this, HomeActivity1::class.java))
                            finish()
                        }
                    }
                }
                items.add("分享合伙人")
                items.add("分享营业厅")
                databind.recyclerView.layoutManager = LinearLayoutManager(this)
                databind.recyclerView.adapter = adapter
                adapter?.replaceData(items)
            }
            1 -> {
                startActivity(Intent(this, HomeActivity1::class.java))
                finish()
            }
            2 -> {
                startActivity(Intent(this, HomeActivity1::class.java))
                finish()
            }
        }

    }

}
