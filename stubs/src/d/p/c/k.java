// Stand-in for Leanback ErrorSupportFragment: a fragment showing a message above one button.
// A subclass (e.g. BrowseErrorFragment) calls, in its constructor or its d0(Bundle) override (after super.d0):
//   setMessage(CharSequence)                  the message text;
//   setButtonText(CharSequence)               the button's label;
//   setButtonClickListener(View.OnClickListener)  what a click does (s() is the host activity, e.g. s().finish()).
// They may also be called later (the shown view is updated). Do not override g0: it builds the view.
package d.p.c;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.n.b.m;

public class k extends m {
    private CharSequence message;
    private CharSequence buttonText;
    private View.OnClickListener buttonClickListener;
    private TextView messageView;
    private Button button;

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        if (button != null) {
            button.setText(text);
        }
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(buttonClickListener);
        root.addView(messageView);
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        button.requestFocus();
    }
}
