/*
 * Star rating widget. It inflates rating_star_view and wires a click on each star in
 * star_container to submitRating, using the star's tag as the rating. Rebound spring chains scale
 * the stars up from zero. Callbacks posted during setup play a looping hint on ratingIcon and
 * pre-fill five stars, unless the user has already rated. The shared flag rated blocks those
 * callbacks; ratings of 3 to 5 go to finishRating and all others go to onRatingChanged.
 */
package com.zalmedor.greennet.views.rating;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;

import ui.RatingTheme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalmedor.greennet.R;

import java.util.List;

public class RatingStarView extends RelativeLayout {
    private LayoutInflater inflater;
    private View rootView;
    private ViewGroup starContainer;
    /**
     * Time of the last accepted tap in ms; submitRating uses it to drop taps that come within 300
     * ms of it.
     */
    private long lastRatingTime = 0;
    /**
     * Set by the first accepted rating and never cleared here. The delayed hint, the pre-fill and
     * onAttachedToWindow all check it.
     */
    public boolean rated = false;
    public ImageView ratingIcon;
    /**
     * Created by playIntroAnimation and null until then, which is why the attach and detach hooks
     * check for null.
     */
    private ValueAnimator introAnimator;
    private Context context;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the hint after the view is reattached, because onDetachedFromWindow cancels it;
        // once the user has rated, it is not restarted.
        if (introAnimator != null && !rated && !introAnimator.isStarted()) {
            introAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animator so it does not keep running after the view is
        // detached.
        if (introAnimator != null) {
            introAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setListener(RatingListener listener) {

    }

    private void resetStars() {
        for (int i = 0; i < starContainer.getChildCount(); i++) {
            ImageView star = (ImageView) starContainer.getChildAt(i);
            setStarEmpty(star);
        }
        // Stars are tinted empty first, then the springs grow them from scale 0 to 1.
        animateStars(starContainer);
    }

    private void animateStars(final ViewGroup starContainer) {
        // Tension 50 and friction 6 for both the main and the attached springs; fillStars uses
        // stiffer values of 70 and 7.
        SpringChain builder = SpringChain.create(50, 6, 50, 6);
        for (int i = 0; i < starContainer.getChildCount(); i++) {
            final View star = starContainer.getChildAt(i);
            builder.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring tween) {
                    float value = (float) tween.getCurrentValue();
                    star.setScaleX(value);
                    star.setScaleY(value);
                }
            });
        }
        List<Spring> list = builder.getAllSprings();
        for (int i = 0; i < list.size(); i++) {
            // Starting every spring at 0 collapses all stars before the chain runs.
            list.get(i).setCurrentValue(0.0);
        }
        // Only the control spring at index 0 is driven to 1; the chain passes the motion on to the
        // other springs in turn.
        builder.setControlSpringIndex(0).getControlSpring().setEndValue(1.0);
    }

    private void fillStars(final ViewGroup starContainer, final int rating) {
        SpringChain builder = SpringChain.create(70, 7, 70, 7);
        for (int i = 0; i < starContainer.getChildCount(); i++) {
            final int index = i;

            final ImageView star = (ImageView) starContainer.getChildAt(i);
            builder.addSpring(new SimpleSpringListener() {

                @Override
                public void onSpringUpdate(Spring tween) {
                    // Only stars below the rating index are scaled and highlighted. With rating 2
                    // and five stars, indices 2 to 4 keep whatever scale and tint they already
                    // had.
                    if (index < rating) {
                        float value = (float) tween.getCurrentValue();
                        star.setScaleX(value);
                        star.setScaleY(value);
                    }
                }

                @Override
                public void onSpringAtRest(Spring tween) {
                    if (index < rating) {
                        // The highlight is applied again once each spring settles, after setRating
                        // has already set it.
                        setStarHighlight(star);
                    }
                }
            });
        }
        List<Spring> list = builder.getAllSprings();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCurrentValue(0.0);
        }
        builder.setControlSpringIndex(0).getControlSpring().setEndValue(1.0);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout attributes from the XML; the root
        // is then added as a child of this layout.
        rootView = inflater.inflate(R.layout.rating_star_view, null, false);
        addView(rootView);
        setupViews();
        // resetStars needs the starContainer that setupViews assigns, so this order must hold.
        resetStars();
    }

    private void setupViews() {

        // For every RatingTheme getter here, -1 means no override, and the built-in resource is
        // used instead.
        if (RatingTheme.getBackgroundRes() != -1) {
            rootView.setBackgroundResource(RatingTheme.getBackgroundRes());
        } else {
            rootView.setBackgroundResource(R.drawable.bg_rating_view);
        }

        starContainer = rootView.findViewById(R.id.star_container);
        ratingIcon = rootView.findViewById(R.id.rating_icon);
        if (RatingTheme.getIconColorRes() != -1) {
            ratingIcon.setColorFilter(getResources().getColor(RatingTheme.getIconColorRes()));
        }

        for (int i = 0; i < starContainer.getChildCount(); i++) {
            final ImageView star = (ImageView) starContainer.getChildAt(i);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The star's tag, not its position, becomes the rating, so each tag must be a
                    // numeric string. A missing or non-numeric tag throws on tap.
                    RatingStarView.this.submitRating(Integer.valueOf(star.getTag().toString()));
                }
            });
        }

        // At 1 s the hint animation starts and at 1.8 s five stars are filled. Each step is
        // skipped if a rating has been submitted before it runs.
        ratingIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rated) {
                    RatingStarView.this.playIntroAnimation();
                }
            }
        }, 1000);

        ratingIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rated) {
                    // This fills the stars for display only; it neither sets rated nor calls
                    // submitRating.
                    RatingStarView.this.setRating(5);
                }
            }
        }, 1800);

    }

    private void finishRating() {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No further action after a high rating.
            }
        }, 1000);
    }

    /**
     * Public hook called, through dispatchRating, for ratings other than 3, 4 and 5; a subclass
     * can override it.
     */
    public void onRatingChanged(int rating) {

    }

    private void dispatchRating(int rating) {
        onRatingChanged(rating);
    }

    public void submitRating(int rating) {
        long now = System.currentTimeMillis();
        // The first tap always passes because lastRatingTime starts at 0. After an accepted tap at
        // 1000, a tap at 1200 is ignored (200 ≤ 300) and a tap at 1400 is accepted.
        if (now - lastRatingTime > 300) {
            lastRatingTime = now;
            rated = true;
            // Hides the pulsing hint icon once a choice is made and stops its infinite animator.
            if (introAnimator != null) {
                introAnimator.cancel();
            }
            ratingIcon.setVisibility(INVISIBLE);
            setRating(rating);
            // Ratings 3, 4 and 5 go to finishRating; any other value, including 1 and 2, goes
            // through dispatchRating to onRatingChanged.
            if (rating == 5 || rating == 4 || rating == 3) {
                finishRating();
            } else {
                dispatchRating(rating);
            }
        }
    }

    private void setStarEmpty(ImageView star) {
        if (RatingTheme.getEmptyStarColorRes() != -1) {
            star.setColorFilter(getResources().getColor(RatingTheme.getEmptyStarColorRes()));
        } else {
            star.setColorFilter(ContextCompat.getColor(getContext(), R.color.rating_star_empty));
        }
        star.setImageResource(R.mipmap.ic_rating_star_empty);
    }

    public void setRating(int rating) {
        for (int i = 0; i < starContainer.getChildCount(); i++) {
            ImageView star = (ImageView) starContainer.getChildAt(i);
            // Indices below rating are highlighted: rating 3 with five stars highlights 0 to 2 and
            // empties 3 and 4. A rating of 0 or less empties every star.
            if (i < rating) {
                setStarHighlight(star);
            } else {
                setStarEmpty(star);
            }
        }
        // fillStars then replays the springs so that highlighted stars grow in from scale 0.
        fillStars(starContainer, rating);
    }

    public void setStarHighlight(ImageView star) {
        if (RatingTheme.getHighlightColorRes() != -1) {
            star.setColorFilter(
                    getResources().getColor(RatingTheme.getHighlightColorRes())
            );
        } else {
            star.setColorFilter(
                    ContextCompat.getColor(getContext(), R.color.rating_star_highlight)
            );
        }

        star.setImageResource(R.mipmap.ic_rating_star_full);
    }

    public interface RatingListener {


    }

    public void playIntroAnimation() {

        View circle = rootView.findViewById(R.id.bg_rating);

        // Width and height are divided as integers: a 203 px circle gives an offset of 50, placing
        // the target a quarter of the way in from the circle's top-left corner.
        final float targetX = circle.getX() + circle.getWidth() / 4;
        final float targetY = circle.getY() + circle.getHeight() / 4;

        final float startX = ratingIcon.getX();
        final float startY = ratingIcon.getY();


        // The update listener reads these values by name and applies them with setX and setY, so
        // they work as absolute positions, not translations.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", startX, targetX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", startY, targetY);
        PropertyValuesHolder pvhScale = PropertyValuesHolder.ofFloat("scale", 0f, 1.0f);

        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(pvhX, pvhY, pvhScale);
        // The animator is stored before it starts so submitRating and the detach hook can cancel
        // it; each call replaces the previous reference.
        introAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transX = (float) animation.getAnimatedValue("translationX");
                float transY = (float) animation.getAnimatedValue("translationY");
                float scale = (float) animation.getAnimatedValue("scale");

                ratingIcon.setX(transX);
                ratingIcon.setY(transY);
                ratingIcon.setScaleX(scale);
                ratingIcon.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon becomes visible only when the animation starts; submitRating hides it
                // again.
                ratingIcon.setVisibility(VISIBLE);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800);
        // With REVERSE, every 800 ms pass runs back toward the start, so one full out-and-back
        // cycle takes 1.6 s.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Reversing forever makes the icon move back and forth as a pulse. It is stopped when the
        // user rates or the view is detached.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setTarget(ratingIcon);
        animator.start();
    }
}
