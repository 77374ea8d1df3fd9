/*
 * Text view that renders HTML and sends link taps to a callback. During construction, init
 * re-parses whatever text the layout supplied as HTML and turns on LinkMovementMethod. setTextHtml
 * parses a new string and swaps each URLSpan for a ClickableSpan that keeps the link color, drops
 * the underline and hands the span's URL to the listener set through setListener. It then applies
 * the text along with the requested clickable setting. When no listener is set, tapping a link
 * does nothing.
 */
package com.obvevex.teknosa.module.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Pattern;

public class MGSHTMLTextView extends androidx.appcompat.widget.AppCompatTextView {



    MGSLinkListener listener = null;
    public MGSHTMLTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MGSHTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MGSHTMLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Rewrites <br/> to <br> before Html.fromHtml parses the layout-supplied text.
        CharSequence s = Html.fromHtml(getText().toString().replace("<br/>", "<br>"), Html.FROM_HTML_MODE_LEGACY);
        setText(s);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void setTextHtml(String s) {
        setTextHtml(s, true);

    }
    public void setTextHtml(String s, boolean clickable) {
        // s must not be null, because replace would throw a NullPointerException on it.
        CharSequence html = Html.fromHtml(s.replace("<br/>", "<br>"), Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder builder = new SpannableStringBuilder(html);

        // The builder is a copy of html, so html.length() spans the whole text and every URL span
        // is found.
        URLSpan[] urls = builder.getSpans(0, html.length(), URLSpan.class);

        for (final URLSpan span : urls) {
            // The range is read before removeSpan, since a removed span no longer has a start or
            // end.
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is looked up at click time, so calling setListener after
                    // setTextHtml still takes effect.
                    if (listener != null){
                        listener.onLinkClick(span.getURL());
                    }
                }
            };

            // Removing the URLSpan leaves the new span as the only clickable span on that range,
            // so a tap cannot reach URLSpan's own onClick.
            builder.removeSpan(span);
            builder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (clickable) {
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no movement method, the link spans get no touch events, so the links stay
            // inert.
            setMovementMethod(null);
        }
        // These are set after setMovementMethod, which adjusts focusable and clickable on its own,
        // so the values here win.
        setFocusable(false);
        setText(builder);
        setClickable(clickable);
        setLinksClickable(clickable);

    }

    private Paint paint;

    private static final Pattern URL_PATTERN = Pattern
            .compile("((csa):\\/\\/\\S*)");

    public void setListener(MGSLinkListener listener) {
        this.listener = listener;
    }



    /**
     * Receives the href of the link that was tapped.
     */
    public interface MGSLinkListener {
        void onLinkClick(String url);
    }


    /**
     * URLSpan that passes its URL to its own listener when one is set, and otherwise falls back to
     * URLSpan's default onClick.
     */
    public class CustomClickURLSpan extends URLSpan {

        private MGSLinkListener mOnClickListener;

        public CustomClickURLSpan(String url) {
            super(url);
        }

        public void setOnClickListener(MGSLinkListener listener) {
            mOnClickListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (mOnClickListener == null) {
                super.onClick(widget);
            } else {
                mOnClickListener.onLinkClick(getURL());
            }
        }
    }
}
