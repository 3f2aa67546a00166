package app.ui.handlers.tv.browse;

import android.os.Bundle;

import com.zalvazo.R;

import d.p.c.k;

/**
 * TV error screen content: the internet message and an "Okay" button that closes the screen.
 */
public class BrowseErrorFragment extends k {

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        setMessage(s().getString(R.string.internet_message));
        setButtonText("Okay");
        setButtonClickListener(v -> s().finish());
    }
}
