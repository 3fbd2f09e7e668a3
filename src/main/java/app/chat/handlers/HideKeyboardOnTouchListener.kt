/*
 * Hides the soft keyboard when a touch on the attached view ends. The message list supplies both
 * the context used to reach the input method service and the window token.
 */
package app.chat.handlers

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity

class HideKeyboardOnTouchListener(private val activity: ChattingActivity) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val imm = activity.mMessageRecyclerView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.mMessageRecyclerView.windowToken, 0)
        }
        // Returning false leaves the event unconsumed, so scrolling and clicks on the view still
        // work after the keyboard is hidden.
        return false
    }
}
