/*
 * Builder stores every option in the fragment's argument Bundle, so the options survive the
 * fragment being recreated. onCreateView reads them back, hides the set of buttons the style does
 * not use and wires the visible ones to the host activity through instanceof checks. A host that
 * implements neither interface gets clicks that do nothing.
 */
package com.zalmedor.greennet.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.views.rating.RatingListener;

/**
 * Message dialog of the older main screen (activity/MainActivity): an icon, a title, a message
 * and either one button (style 0) or a positive, a negative and a neutral button (style 1). The
 * button answers go to the host activity: the one button to {@link Listener} with the dialog's
 * type, the three buttons to {@link ActionListener}. The host dismisses the dialog.
 */
public class InfoDialog extends DialogFragment {

    /**
     * Only 1 selects the three buttons; any other value, for example 5, shows the single button.
     */
    public static final int STYLE_SINGLE = 0;
    public static final int STYLE_ACTIONS = 1;

    /**
     * Argument keys; only Builder writes them and only onCreateView reads them.
     */
    private static final String EXTRA_CANCELABLE = "extra_cancelable";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_MESSAGE = "extra_message";
    private static final String EXTRA_ICON = "extra_icon";
    private static final String EXTRA_STYLE = "extra_style";
    private static final String EXTRA_POSITIVE = "extra_positive";
    private static final String EXTRA_NEGATIVE = "extra_negative";
    private static final String EXTRA_NEUTRAL = "extra_neutral";
    private static final String EXTRA_BUTTON = "extra_button";

    /** The one button of a style-0 dialog; type is the one the dialog was built with. */
    public interface Listener {
        void onErrorDialogDismissed(String type);
    }

    /** The buttons of a style-1 dialog: positive, negative and neutral are the rating answers. */
    public interface ActionListener extends RatingListener {
    }

    /** Collects the options into the dialog's arguments; an icon of 0 means none. */
    public static class Builder {
        /**
         * Defaults when a setter is not called: cancelable, single-button style, no icon (0) and
         * null texts.
         */
        private boolean cancelable = true;
        private String type;
        private String title;
        private String message;
        private int icon;
        private int style = STYLE_SINGLE;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private String buttonText;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A drawable resource id.
         */
        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public InfoDialog build() {
            // Each build makes a new dialog with its own Bundle, so one Builder can produce
            // several dialogs.
            InfoDialog dialog = new InfoDialog();
            Bundle args = new Bundle();
            args.putBoolean(EXTRA_CANCELABLE, cancelable);
            args.putString(EXTRA_TYPE, type);
            args.putString(EXTRA_TITLE, title);
            args.putString(EXTRA_MESSAGE, message);
            args.putInt(EXTRA_ICON, icon);
            args.putInt(EXTRA_STYLE, style);
            args.putString(EXTRA_POSITIVE, positiveText);
            args.putString(EXTRA_NEGATIVE, negativeText);
            args.putString(EXTRA_NEUTRAL, neutralText);
            args.putString(EXTRA_BUTTON, buttonText);
            // Arguments must be set before the fragment is added; Builder does this right after
            // construction.
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        // Throws when the dialog was created without Builder, because it then has no arguments.
        Bundle args = requireArguments();
        // Final because the single button's click lambda captures it; it is null when setType was
        // never called, and the listener then receives null.
        final String type = args.getString(EXTRA_TYPE);

        ImageView icon = view.findViewById(R.id.info_icon);
        // getInt returns 0 for a missing key, so no icon and icon 0 both hide the view.
        if (args.getInt(EXTRA_ICON) != 0) {
            icon.setImageResource(args.getInt(EXTRA_ICON));
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.info_title)).setText(args.getString(EXTRA_TITLE));
        ((TextView) view.findViewById(R.id.info_message)).setText(args.getString(EXTRA_MESSAGE));

        Button single = view.findViewById(R.id.info_button);
        Button positive = view.findViewById(R.id.info_positive);
        Button negative = view.findViewById(R.id.info_negative);
        Button neutral = view.findViewById(R.id.info_neutral);
        if (args.getInt(EXTRA_STYLE) == STYLE_ACTIONS) {
            single.setVisibility(View.GONE);
            positive.setText(args.getString(EXTRA_POSITIVE));
            negative.setText(args.getString(EXTRA_NEGATIVE));
            neutral.setText(args.getString(EXTRA_NEUTRAL));
            // getActivity() is null once the fragment is detached, and instanceof is false for
            // null, so a late click is ignored rather than failing.
            positive.setOnClickListener(v -> {
                if (getActivity() instanceof ActionListener) {
                    ((ActionListener) getActivity()).onRateNow();
                }
            });
            negative.setOnClickListener(v -> {
                if (getActivity() instanceof ActionListener) {
                    ((ActionListener) getActivity()).onRatingNotNow();
                }
            });
            neutral.setOnClickListener(v -> {
                if (getActivity() instanceof ActionListener) {
                    ((ActionListener) getActivity()).onRatingLater();
                }
            });
        } else {
            positive.setVisibility(View.GONE);
            negative.setVisibility(View.GONE);
            neutral.setVisibility(View.GONE);
            // A null button text leaves the button empty but still clickable.
            single.setText(args.getString(EXTRA_BUTTON));
            single.setOnClickListener(v -> {
                if (getActivity() instanceof Listener) {
                    ((Listener) getActivity()).onErrorDialogDismissed(type);
                }
            });
        }
        // The default of true matters only when the key is missing; Builder always writes it. When
        // false, back presses and outside taps do not close the dialog.
        setCancelable(args.getBoolean(EXTRA_CANCELABLE, true));
        return view;
    }
}
