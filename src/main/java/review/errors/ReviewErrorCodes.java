/*
 * Static lookup tables that map review error codes to a human-readable hint and to the constant's
 * name, filled once when the class loads.
 */
package review.errors;

import java.util.HashMap;

import com.google.android.play.core.review.model.ReviewErrorCode;

public abstract class ReviewErrorCodes {

	/**
	 * Raw maps, so a code that is not listed here yields null from get.
	 */
	public static final HashMap messagesByCode = new HashMap<>();
	public static final HashMap namesByCode = new HashMap<>();

	static {
		// Each code is added to both maps so the two stay in step.
		messagesByCode.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not the official version.");
		messagesByCode.put(ReviewErrorCode.INVALID_REQUEST, "Call first requestReviewFlow to get the ReviewInfo.");
		messagesByCode.put(ReviewErrorCode.INTERNAL_ERROR, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
		namesByCode.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND");
		namesByCode.put(ReviewErrorCode.INVALID_REQUEST, "INVALID_REQUEST");
		namesByCode.put(ReviewErrorCode.INTERNAL_ERROR, "INTERNAL_ERROR");
	}

}
