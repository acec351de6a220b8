package com.mr.statussaverallinone.gui.whatsapp

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.status.StatusFile

/**
 * The details screen of a status: opened on the selected item, paging through its list.
 */
class DetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens the details screen on selected, with the list it pages through and the list's type
         * ("image", "video" or "saved_item").
         */
        fun start(context: Context, selected: StatusFile, list: ArrayList<StatusFile>, type: String) {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra("selected_item", selected)
            intent.putParcelableArrayListExtra("status_list", list)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
