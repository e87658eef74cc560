/*
 * Shows a message dialog whose title, text, icon or animation and buttons are set through Builder,
 * which packs its values into the fragment's argument Bundle under the EXTRA_ keys. Keeping them
 * in arguments rather than fields lets them come back when the fragment is recreated. onCreateView
 * reads them back, fills the views and picks which buttons show by type. Taps go to listeners
 * taken from the host context in onAttach, while the close button dismisses through a once-only
 * guard.
 */
package com.zalmedor.greennet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.FirebaseExceptionLogger;

public class MessageDialog extends AppCompatDialogFragment {

    /**
     * Nothing is validated here; build creates a fresh fragment and Bundle on each call, so one
     * Builder can produce several dialogs.
     */
    public static class Builder {
        private String title = null;
        private String description = null;
        private boolean cancelable = true;
        /**
         * -1 means no icon, the exact value onCreateView checks for.
         */
        private int drawable = -1;
        /**
         * -1 means no animation; build then leaves the key out, and onCreateView falls back to -1
         * in that case anyway.
         */
        private int animationRes = -1;
        /**
         * Left at 0 unless set, which equals TYPE_SINGLE, so an unset type gives the single-button
         * layout.
         */
        private int type;
        private String extraTitle = null;
        private String primaryTitle = null;
        private String secondaryTitle = null;
        private String neutralTitle = null;
        private String singleTitle = null;
        private String clue;

        public MessageDialog build() {
            MessageDialog fragment = new MessageDialog();
            Bundle b = new Bundle();
            b.putString(MessageDialog.EXTRA_TITLE, title);
            b.putString(MessageDialog.EXTRA_DESC, description);
            b.putBoolean(MessageDialog.EXTRA_CANCELABLE, cancelable);
            b.putInt(MessageDialog.EXTRA_DRAWABLE, drawable);
            if (animationRes != -1) b.putInt(MessageDialog.EXTRA_ANIMATION, animationRes);
            b.putInt(MessageDialog.EXTRA_TYPE, type);
            b.putString(MessageDialog.EXTRA_PRIMARY_TITLE, primaryTitle);
            b.putString(MessageDialog.EXTRA_SECONDARY_TITLE, secondaryTitle);
            b.putString(MessageDialog.EXTRA_NEUTRAL_TITLE, neutralTitle);
            b.putString(MessageDialog.EXTRA_SINGLE_TITLE, singleTitle);
            b.putString(MessageDialog.EXTRA_CLUE, clue);
            fragment.setArguments(b);
            return fragment;
        }

        public Builder setAnimationRes(int animationRes) {
            this.animationRes = animationRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setClue(String clue) {
            this.clue = clue;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setNeutralTitle(String neutralTitle) {
            this.neutralTitle = neutralTitle;
            return this;
        }

        public Builder setPrimaryTitle(String primaryTitle) {
            this.primaryTitle = primaryTitle;
            return this;
        }

        public Builder setSecondaryTitle(String secondaryTitle) {
            this.secondaryTitle = secondaryTitle;
            return this;
        }

        public Builder setSingleTitle(String singleTitle) {
            this.singleTitle = singleTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }

    public interface ActionListener {
        void onPrimary();

        void onSecondary();

        void onNeutral();
    }

    public interface ClueListener {
        void onClue(String clue);
    }

    /**
     * Button layouts chosen in onCreateView; any other type value hides the whole button row.
     */
    public static final int TYPE_SINGLE = 0x0;
    public static final int TYPE_DOUBLE = 0x1;
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_DESC = "extra_desc";
    private static final String EXTRA_CANCELABLE = "extra_cancelable";
    private static final String EXTRA_DRAWABLE = "extra_drawable";
    private static final String EXTRA_ANIMATION = "extra_animation";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_PRIMARY_TITLE = "extra_primary_title";
    private static final String EXTRA_SECONDARY_TITLE = "extra_secondary_title";
    private static final String EXTRA_NEUTRAL_TITLE = "extra_neutral_title";
    private static final String EXTRA_SINGLE_TITLE = "extra_single_title";
    private static final String EXTRA_CLUE = "extra_clue";

    /**
     * Both listeners stay null unless the host context implements the matching interface when
     * onAttach runs.
     */
    private ActionListener actionListener;
    private ClueListener clueListener;
    private String clue;
    /**
     * Set before the first dismiss, so repeated taps on close call dismiss only once.
     */
    private boolean dismissing = false;
    private String title = null, desc = null;

    private void dismissOnce() {
        if (!dismissing) {
            dismissing = true;
            dismiss();
        }
    }

    private void onClueClick(View v) {
        clueListener.onClue(clue);
    }

    private void onPrimaryClick(View v) {
        actionListener.onPrimary();
    }

    private void onSecondaryClick(View v) {
        actionListener.onSecondary();
    }

    private void onNeutralClick(View v) {
        actionListener.onNeutral();
    }

    private void onCloseClick(View v) {
        dismissOnce();
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state, where a plain commit would throw; an IllegalStateException from the
        // transaction is logged and the dialog is simply not shown.
        try {
            FragmentTransaction trans = manager.beginTransaction();
            trans.add(this, tag);
            trans.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            FirebaseExceptionLogger.logGenXException(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each interface is checked on its own, so the host may implement one, both or neither.
        if (context instanceof ActionListener)
            actionListener = (ActionListener) context;

        if (context instanceof ClueListener)
            clueListener = (ClueListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.dialog_full_screen_t);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.fragment_message_dialog, container);

        ImageView dialogIcon = (ImageView) dialogView.findViewById(R.id.imageView);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.textTitle);
        TextView dialogDesc = (TextView) dialogView.findViewById(R.id.textDesc);
        ViewGroup buttonsView = (ViewGroup) dialogView.findViewById(R.id.buttonsView);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.closeButton);
        Button btnClue = (Button) dialogView.findViewById(R.id.buttonClue);
        Button btnPrimary = (Button) dialogView.findViewById(R.id.buttonPrimary);
        Button btnSecondary = (Button) dialogView.findViewById(R.id.buttonSecondary);
        Button btnNeutral = (Button) dialogView.findViewById(R.id.buttonNeutral);
        LottieAnimationView animationView = (LottieAnimationView) dialogView.findViewById(R.id.animationView);

        Bundle args = getArguments();
        // Without arguments no view is filled and no click listener is attached, so the layout
        // shows exactly as inflated.
        if (args != null) {

            clue = args.getString(EXTRA_CLUE, null);
            boolean cancelable = args.getBoolean(EXTRA_CANCELABLE, true);
            int iconRes = args.getInt(EXTRA_DRAWABLE, -1);
            int animRes = args.getInt(EXTRA_ANIMATION, -1);

            // An icon wins over an animation: with both set, the icon shows and the animation view
            // is hidden; with neither, both are hidden.
            if (iconRes != -1) {
                dialogIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), iconRes));
                animationView.setVisibility(View.GONE);
            } else {
                dialogIcon.setVisibility(View.GONE);

                if (animRes != -1) {
                    animationView.setAnimation(R.raw.uploading);
                    animationView.setVisibility(View.VISIBLE);
                } else {
                    animationView.setVisibility(View.GONE);
                }
            }

            title = args.getString(EXTRA_TITLE, null);
            desc = args.getString(EXTRA_DESC, null);

            dialogTitle.setText(title);
            dialogDesc.setText(desc);

            int type = args.getInt(EXTRA_TYPE);

            btnClue.setText(args.getString(EXTRA_PRIMARY_TITLE, null));
            btnPrimary.setText(args.getString(EXTRA_PRIMARY_TITLE, null));
            btnSecondary.setText(args.getString(EXTRA_SECONDARY_TITLE), null);
            btnClue.setText(args.getString(EXTRA_SINGLE_TITLE), null);

            // The neutral button is made visible only when a title was given; the type switch
            // below may hide it again.
            String neutralTitle = args.getString(EXTRA_NEUTRAL_TITLE);
            if (neutralTitle != null) {
                btnNeutral.setText(neutralTitle);
                btnNeutral.setVisibility(View.VISIBLE);
            }

            // Example: setType(TYPE_DOUBLE) shows the primary and secondary buttons, hides the
            // clue button and leaves the neutral button as set above; TYPE_SINGLE shows only the
            // clue button.
            switch (type) {
                case TYPE_SINGLE:
                    buttonsView.setVisibility(View.VISIBLE);
                    btnClue.setVisibility(View.VISIBLE);
                    btnPrimary.setVisibility(View.GONE);
                    btnSecondary.setVisibility(View.GONE);
                    btnNeutral.setVisibility(View.GONE);
                    break;
                case TYPE_DOUBLE:
                    buttonsView.setVisibility(View.VISIBLE);
                    btnClue.setVisibility(View.GONE);
                    btnPrimary.setVisibility(View.VISIBLE);
                    btnSecondary.setVisibility(View.VISIBLE);
                    break;
                default:
                    buttonsView.setVisibility(View.GONE);
                    break;
            }

            // Listeners are attached whatever the type, hidden buttons included; each tap is
            // forwarded to the listener captured in onAttach.
            btnClue.setOnClickListener(this::onClueClick);
            btnPrimary.setOnClickListener(this::onPrimaryClick);
            btnSecondary.setOnClickListener(this::onSecondaryClick);
            btnNeutral.setOnClickListener(this::onNeutralClick);
            closeBtn.setOnClickListener(this::onCloseClick);

            // When not cancelable the close button becomes INVISIBLE rather than GONE, keeping its
            // space in the layout, and both outside touches and the back key stop closing the
            // dialog.
            closeBtn.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
            requireDialog().setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);
        }

        return dialogView;
    }

}
