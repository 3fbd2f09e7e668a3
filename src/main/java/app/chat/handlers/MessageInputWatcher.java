/*
 * Text watcher on the chat input that tints the send button and sets the activity's hasText flag.
 * Both depend on whether the input holds anything besides whitespace. Only onTextChanged does
 * work, so the check runs on every edit.
 */
package app.chat.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

public final class MessageInputWatcher implements TextWatcher {
    public final ChattingActivity activity;

    public MessageInputWatcher(ChattingActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because onTextChanged already covers every change.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ImageView imageView;
        String text = charSequence.toString();
        // Skip leading and trailing whitespace to see whether any real text was typed
        int length = text.length() - 1;
        boolean startFound = false;
        int startIndex = 0;
        while (startIndex <= length) {
            // Before the first non-blank character is found, the scan moves forward from the left;
            // afterwards it moves back from the right.
            char c = text.charAt(!startFound ? startIndex : length);
            // Any character at or below the space character counts as blank, control characters
            // included, which matches String.trim.
            boolean isWhitespace = c <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        // Example: for "  hi " the scan stops with startIndex 2 and length 3, so "hi" is kept and
        // the button turns primary. For "" or "  " the range is empty, so the button turns
        // black_little and hasText becomes false.
        if (text.subSequence(startIndex, length + 1).toString().length() > 0) {
            imageView = this.activity.mSendButton;
            imageView.setColorFilter(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            this.activity.hasText = true;
        } else {
            imageView = this.activity.mSendButton;
            imageView.setColorFilter(ContextCompat.getColor(this.activity, R.color.black_little));
            this.activity.hasText = false;
        }
    }
}
