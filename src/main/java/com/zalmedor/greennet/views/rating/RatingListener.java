package com.zalmedor.greennet.views.rating;

/**
 * Answers of the rate-the-app prompt.
 */
public interface RatingListener {
    void onRateNow();

    void onRatingLater();

    void onRatingNotNow();
}
