/*
 * Shows a frameless dialog with a title, a description, an optional picture or Lottie animation
 * and one of several button layouts, all set up through the Builder. Builder.build packs every
 * setting into the fragment's arguments Bundle under string keys, and onCreateView reads the same
 * keys back to fill in and show the views, so a key renamed on one side must be renamed on the
 * other. Button clicks are passed, together with the clue string, to the host that onAttach
 * captured as ActionListener or ClueListener. The optional ResultCallback is handed over directly
 * in build and hears only about taps on the close icon.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.FirebaseExceptionLogger;

import com.zalmedor.greennet.callback.ResultCallback;
import androidx.appcompat.content.res.AppCompatResources;

public class ActionDialog extends AppCompatDialogFragment {
    /**
     * Cast from the attached Context in onAttach; stays null when the host does not implement
     * ActionListener.
     */
    private ActionListener actionListener;
    private ClueListener clueListener;
    /**
     * Read from the extra_clue argument and passed unchanged to every button callback; null when
     * the builder never set it.
     */
    private String clue;
    /**
     * Set once by dismissOnce and never reset, so every close click after the first does nothing.
     */
    private boolean dismissing = false;

    /**
     * Filled from the arguments in onCreateView and read only there.
     */
    private String title = null;
    private String description = null;

    /**
     * Assigned directly by Builder.build rather than through the arguments Bundle, so it is not
     * part of the fragment's saved arguments.
     */
    private ResultCallback resultCallback = null;

    /**
     * Guards against calling dismiss twice when close is clicked more than once.
     */
    private void dismissOnce() {
        if (!dismissing) {
            dismissing = true;
            dismiss();
        }
    }

    /**
     * clueListener is set only when the host implements ClueListener; otherwise this click is
     * ignored.
     */
    private void onClueClicked(View view) {
        if (clueListener != null) {
            clueListener.onClueClicked(clue);
        }
    }

    /**
     * Each of the three button handlers forwards the clue to the matching ActionListener method;
     * the dialog itself stays open after the call.
     */
    private void onPrimaryClicked(View view) {
        actionListener.onPrimaryAction(clue);
    }

    private void onSecondaryClicked(View view) {
        actionListener.onSecondaryAction(clue);
    }

    private void onNeutralClicked(View view) {
        actionListener.onNeutralAction(clue);
    }

    /**
     * Reports true to the callback before dismissing; this close icon path is the only place the
     * callback is called, so back presses and outside touches never reach it.
     */
    private void onCloseClicked(View view) {
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
        dismissOnce();
    }

    /**
     * Adds the fragment with a plain commit; if the manager has already saved its state, commit
     * throws IllegalStateException, which is logged, and the dialog is not shown.
     */
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            FirebaseExceptionLogger.logGenXException(getContext());
        }
    }

    /**
     * Each interface is checked separately, so a host may implement either one, both or neither.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof  ActionListener) {
            actionListener = (ActionListener) context;
        }
        if (context instanceof ClueListener) {
            clueListener = (ClueListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style with the app's dialog theme, so no title or frame is drawn around the
        // inflated layout.
        setStyle(STYLE_NO_FRAME, R.style.AppThemeDialog);
    }


    /**
     * Reads the arguments written by Builder.build and configures the views; with no arguments the
     * layout is returned unchanged and no click listeners are attached.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.action_dialog, container);

        ImageView drawableView = v.findViewById(R.id.dialog_drawable);
        TextView titleView = v.findViewById(R.id.dialog_title);
        TextView descView = v.findViewById(R.id.dialog_description);
        ViewGroup buttonContainer = v.findViewById(R.id.button_container);
        ImageView close = v.findViewById(R.id.dialog_close);

        Button clueBtn = v.findViewById(R.id.dialog_clue);
        Button primaryBtn = v.findViewById(R.id.dialog_primary);
        Button secondaryBtn = v.findViewById(R.id.dialog_secondary);
        Button neutralBtn = v.findViewById(R.id.dialog_neutral);

        LottieAnimationView animView = v.findViewById(R.id.dialog_lottie);

        Bundle args = getArguments();
        if (args != null) {
            clue = args.getString("extra_clue", null);
            boolean cancelable = args.getBoolean("extra_cancelable", true);
            boolean avoidOutsideCancelable = args.getBoolean("extra_avoid_outside_cancelable", false);
            int drawableId = args.getInt("extra_drawable", -1);
            int animationId = args.getInt("extra_animation", -1);
            // A drawable takes precedence over an animation: with both set, the picture shows and
            // the animation view is hidden. Both use -1 to mean unset.
            if (drawableId != -1) {
                drawableView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), drawableId));
                animView.setVisibility(View.GONE);
            } else {
                drawableView.setVisibility(View.GONE);
                if (animationId != -1) {
                    animView.setAnimation(animationId);
                    animView.setVisibility(View.VISIBLE);
                } else {
                    animView.setVisibility(View.GONE);
                }
            }
            title = args.getString("extra_title", null);
            description = args.getString("extra_desc", null);

            titleView.setText(title);
            // A description string wins over a resource id. The builder writes -1 for an unset id,
            // which fails the greater-than-zero check, so the description view keeps its layout
            // text; with only setDescriptionResId(R.string.x), that string is shown.
            if (description != null) {
                descView.setText(description);
            } else {
                int descResId = args.getInt("extra_desc_res_id", 0);
                if (descResId > 0) {
                    descView.setText(descResId);
                }
            }

            // getInt falls back to 0 when the key is missing, and Builder.type is also 0 unless
            // setType is called, so the single clue-button layout is the default.
            int type = args.getInt("extra_type");

            String primaryTitle = args.getString("extra_primary_title", null);
            String secondaryTitle = args.getString("extra_secondary_title");
            String singleTitle = args.getString("extra_single_title");

            clueBtn.setText(primaryTitle);
            clueBtn.setText(singleTitle, null);
            primaryBtn.setText(primaryTitle);
            secondaryBtn.setText(secondaryTitle, null);

            boolean singleDisabled = args.getBoolean("extra_single_btn_disabled", false);
            args.getBoolean("extra_neutral_btn_disabled", false);
            boolean primaryDisabled = args.getBoolean("extra_primary_btn_disabled", false);
            boolean secondaryDisabled = args.getBoolean("extra_secondary_btn_disabled", false);

            boolean alignDescCenter = args.getBoolean("extra_align_desc_center", false);
            // Centres the description text when requested.
            if (alignDescCenter) {
                descView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Visibility set here can be overridden by the switch below.
            String neutralTitle = args.getString("extra_neutral_title");
            if (neutralTitle != null) {
                neutralBtn.setText(neutralTitle);
                neutralBtn.setVisibility(View.VISIBLE);
            }

            // Type 0 shows only the clue button and type 2 the primary and secondary pair; the
            // disabled flags only ever call setEnabled(false), never re-enable.
            switch (type) {
                default: {
                    // any type other than 0, 2 and 3 shows no buttons
                    buttonContainer.setVisibility(View.GONE);
                    break;
                }
                case 0: {
                    buttonContainer.setVisibility(View.VISIBLE);
                    clueBtn.setVisibility(View.VISIBLE);
                    if (singleDisabled) clueBtn.setEnabled(false);
                    primaryBtn.setVisibility(View.GONE);
                    secondaryBtn.setVisibility(View.GONE);
                    neutralBtn.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    buttonContainer.setVisibility(View.VISIBLE);
                    clueBtn.setVisibility(View.GONE);
                    primaryBtn.setVisibility(View.VISIBLE);
                    secondaryBtn.setVisibility(View.VISIBLE);
                    if (primaryDisabled) primaryBtn.setEnabled(false);
                    if (secondaryDisabled) secondaryBtn.setEnabled(false);
                    neutralBtn.setVisibility(View.GONE);
                    break;
                }
                // Same as type 2 except that the neutral button is left alone, so it shows only
                // when extra_neutral_title was set.
                case 3:
                    buttonContainer.setVisibility(View.VISIBLE);
                    clueBtn.setVisibility(View.GONE);
                    primaryBtn.setVisibility(View.VISIBLE);
                    secondaryBtn.setVisibility(View.VISIBLE);
                    if (primaryDisabled) primaryBtn.setEnabled(false);
                    if (secondaryDisabled) secondaryBtn.setEnabled(false);
                    break;
            }

            // Listeners are attached to every button whatever the type; buttons set to GONE cannot
            // be clicked, so only visible ones fire.
            clueBtn.setOnClickListener(this::onClueClicked);
            primaryBtn.setOnClickListener(this::onPrimaryClicked);
            secondaryBtn.setOnClickListener(this::onSecondaryClicked);
            neutralBtn.setOnClickListener(this::onNeutralClicked);
            close.setOnClickListener(this::onCloseClicked);
            // INVISIBLE rather than GONE keeps the close icon's space in the layout when the
            // dialog is not cancelable.
            close.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);

            // With avoidOutsideCancelable set, back presses and outside touches are both blocked
            // even when cancelable is true; for example cancelable=true with avoid=true gives a
            // visible, working close icon while back and outside touches do nothing.
            if (!avoidOutsideCancelable) {
                getDialog().setCanceledOnTouchOutside(cancelable);
                setCancelable(cancelable);
            } else {
                getDialog().setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
        }
        return v;
    }

    /**
     * Collects the settings and writes them into the argument keys that onCreateView reads back; subtitle
     * has no setter and is never written.
     */
    public static class Builder {
        private String title = null;
        private String description = null;

        /**
         * -1 marks no resource; onCreateView uses only values above zero.
         */
        private int descriptionResId = -1;

        /**
         * These defaults match the getBoolean defaults in onCreateView, so an unset value means
         * the same on both sides.
         */
        private boolean cancelable = true;
        private boolean avoidOutsideCancelable = false;
        private int drawable = -1;

        private String subtitle = null;
        /**
         * Layout selector read by the switch in onCreateView: 0, 2 and 3 show buttons, any other
         * value hides the button row.
         */
        private int type;
        private String primaryTitle = null;
        private String secondaryTitle = null;
        private String neutralTitle = null;
        private String singleTitle = null;

        private boolean primaryDisabled = false;
        private boolean secondaryDisabled = false;
        private boolean neutralDisabled = false;
        private boolean singleDisabled = false;

        private boolean alignDescCenter = false;

        private String clue;
        private ResultCallback resultCallback = null;

        private int animation = -1;

        public Builder() {

        }

        /**
         * Only turns centring on; the builder offers no way to switch it back off.
         */
        public Builder setAlignDescCenter() {
            this.alignDescCenter = true;
            return this;
        }

        /**
         * Creates a new dialog on each call, writes every field into a fresh arguments Bundle and
         * copies the callback onto the instance; the builder is left unchanged, so it can build
         * again.
         */
        public ActionDialog build() {

            ActionDialog dialog = new ActionDialog();
            Bundle args = new Bundle();
            args.putString("extra_title", this.title);
            args.putString("extra_desc", this.description);
            args.putInt("extra_desc_res_id", this.descriptionResId);
            args.putBoolean("extra_cancelable", this.cancelable);
            args.putBoolean("extra_avoid_outside_cancelable", this.avoidOutsideCancelable);
            args.putInt("extra_drawable", this.drawable);
            // The animation key is written only when set, so onCreateView falls back to its own -1 default.
            if (animation != -1) {
                args.putInt("extra_animation", this.animation);
            }
            args.putInt("extra_type", this.type);
            args.putString("extra_primary_title", this.primaryTitle);
            args.putString("extra_secondary_title", this.secondaryTitle);
            args.putString("extra_neutral_title", this.neutralTitle);
            args.putString("extra_single_title", singleTitle);
            args.putBoolean("extra_primary_btn_disabled", this.primaryDisabled);
            args.putBoolean("extra_secondary_btn_disabled", this.secondaryDisabled);
            args.putBoolean("extra_neutral_btn_disabled", this.neutralDisabled);
            args.putBoolean("extra_single_btn_disabled", this.singleDisabled);
            args.putBoolean("extra_align_desc_center", this.alignDescCenter);
            args.putString("extra_clue", this.clue);
            dialog.setArguments(args);
            if (this.resultCallback != null) {
                dialog.resultCallback = this.resultCallback;
            }

            return dialog;
        }

        /**
         * An id of -1 is treated as unset and leaves the key out of the arguments.
         */
        public Builder setAnimation(int animationId) {
            this.animation = animationId;
            return this;
        }

        public Builder setAvoidOutsideCancelable(boolean avoidOutsideCancelable) {
            this.avoidOutsideCancelable = avoidOutsideCancelable;
            return this;
        }

        /**
         * Also controls the close icon: false makes it INVISIBLE as well as blocking back and
         * outside dismissal.
         */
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

        public Builder setDescriptionResId(int descriptionResId) {
            this.descriptionResId = descriptionResId;
            return this;
        }

        /**
         * Any id other than -1 is shown and hides the animation view.
         */
        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setNeutralTitle(String neutralTitle) {
            this.neutralTitle = neutralTitle;
            return this;
        }

        public Builder setResultCallback(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        /**
         * Disables the primary button in types 2 and 3; type 0 has no primary button.
         */
        public Builder setPrimaryDisabled(boolean primaryDisabled) {
            this.primaryDisabled = primaryDisabled;
            return this;
        }

        /**
         * Shown on the primary button in types 2 and 3.
         */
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

    /**
     * Implemented by the host activity; each method receives the dialog's clue, which may be null.
     */
    public interface ActionListener {
        void onPrimaryAction(String clue);
        void onSecondaryAction(String clue);
        void onNeutralAction(String clue);
    }

    /**
     * Optional host interface, called by the type 0 button.
     */
    public interface ClueListener {
        void onClueClicked(String clue);
    }
}
