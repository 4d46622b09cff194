/*
 * Shows a terms dialog whose message comes from a string resource, with two clickable ranges in it
 * and a left and a right button. Every tap is reported through ClauseListener as one of the four
 * ACTION codes. Button taps dismiss the dialog first, while link taps report without dismissing.
 * The fluent setters change texts after construction and return the dialog so calls can be
 * chained.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

public class ClauseDialog extends Dialog implements View.OnClickListener {
    /**
     * Codes passed to ClauseListener: 0 and 1 come from the buttons, 2 and 3 from the two links in
     * the message.
     */
    public static final int ACTION_LEFT         = 0;
    public static final int ACTION_RIGHT        = 1;
    public static final int ACTION_LINK_1       = 2;
    public static final int ACTION_LINK_2       = 3;

    private ClauseListener  listener;
    private Button          leftButton;
    private Button          rightButton;
    private TextView        titleView;
    private TextView        messageView;

    public ClauseDialog(Context context, ClauseListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.clause_dialog);
        this.listener = listener;
        leftButton = findView(R.id.btn_left);
        rightButton = findView(R.id.btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        titleView = findView(android.support.v4.R.id.title);
        messageView = findView(R.id.tv_message);

        // The spans are placed by fixed offsets, so the resource text must be at least 44
        // characters long and the link words must sit at those offsets; otherwise setSpan throws
        // IndexOutOfBoundsException or marks the wrong words.
        String content = context.getResources().getString(R.string.clause_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick(ACTION_LINK_1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link with a fixed colour and drops the underline that ClickableSpan
                // draws by default.
                ds.setColor(Color.parseColor("#fd7d28"));
                ds.setUnderlineText(false);
            }
        };
        // fixed character ranges of the two links inside clause_content
        builder.setSpan(span1, 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick(ACTION_LINK_2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#fd7d28"));
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so this covers offsets 38 to 43 and the first link covers 31
        // to 36, six characters each, with offset 37 left plain between them.
        builder.setSpan(span2, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links are
        // coloured but clicks do nothing.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
    }

    private <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    @Override
    public void onClick(View v) {
        // With no listener, button taps neither report nor dismiss the dialog.
        if (listener == null) {
            return;
        }
        // Dismisses before reporting, so the dialog is already closing when the listener runs.
        dismiss();
        if (v.getId() == R.id.btn_left) {
            listener.onButtonClick(ACTION_LEFT);
        } else if (v.getId() == R.id.btn_right) {
            listener.onButtonClick(ACTION_RIGHT);
        }
    }

    public ClauseDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * Replaces the spanned clause text with plain text, so the two links no longer exist after
     * this call.
     */
    public ClauseDialog setMessage(String text) {
        messageView.setText(text);
        return this;
    }

    public ClauseDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public ClauseDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public interface ClauseListener {
        void onButtonClick(int action);
    }
}
