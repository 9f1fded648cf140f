package common

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

object StringUtils {

    /**
     * 日期选择框，默认今天；选定后把所选日期（当天 0 点）交给 onPicked
     */
    fun showDatePicker(context: Context, onPicked: (Date) -> Unit) {
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance()
            // clear() zeroes the hour, minute, second and millisecond, so the result is local
            // midnight of the picked day.
            picked.clear()
            // month is 0-based as DatePickerDialog gives it, e.g. 0 is January.
            picked.set(year, month, day)
            onPicked(picked.time)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
