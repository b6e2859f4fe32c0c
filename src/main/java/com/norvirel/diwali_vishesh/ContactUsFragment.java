/*
 * Inflates the contact layout and turns the e-mail address at the start of its text into a
 * coloured, bold, underlined link that offers a mail app for a new message to that address.
 * onCreateView must look up the TextView before calling setLinkToGmail, because the span code
 * reads that view's current text.
 */
package com.norvirel.diwali_vishesh;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fragment that shows contact details with a clickable e-mail link.
 */
public class ContactUsFragment extends Fragment {
    public static final String ARG_POSITION = "position";

    TextView textView;

    public ContactUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.contact_us, container, false);

        textView = (TextView) rootView.findViewById(R.id.email);

        setLinkToGmail();

        return rootView;
    }

    /**
     * The spans assume the layout text begins with the address, since they cover the first
     * first.length() characters whatever those characters are.
     */
    private void setLinkToGmail(){
        String myString = textView.getText().toString();
        SpannableString ss = new SpannableString(myString);

        String first="contact@app.example";
        ClickableSpan firstwordClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String to = "contact@app.example";

                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/html");
                email.setPackage("com.google.android.gm");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                // This second setType replaces "text/html", so the intent goes out as
                // message/rfc822, and setPackage limits matching apps to the Gmail package.
                email.setType("message/rfc822");

                startActivity(Intent.createChooser(email, "Choose an Email client :"));
            }
        };

        ss.setSpan(firstwordClick, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8f95db")), 0, first.length(), 0);
        ss.setSpan(new UnderlineSpan(), 0, first.length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, first.length(), 0);

        // Underlines from the start through the word "offer": indexOf gives where the word starts
        // and +5 adds its five letters. If the word is absent, indexOf returns -1 and the end
        // becomes 4.
        ss.setSpan(new UnderlineSpan(), 0, myString.indexOf("offer")+5, 0);

        textView.setLinksClickable(true);
        // LinkMovementMethod routes taps to the ClickableSpan, and without it onClick would not
        // fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss, TextView.BufferType.SPANNABLE);
    }
}
