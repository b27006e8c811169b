package o;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.List;

public class ThumbnailSelector
{


	public static class Selection
	{
		private final NotificationThumbnail first;
		private final NotificationThumbnail second;

		private Selection(NotificationThumbnail first, NotificationThumbnail second)
		{
			this.first = first;
			this.second = second;
		}

		public NotificationThumbnail getFirst()
		{
			return first;
		}

		public NotificationThumbnail getSecond()
		{
			return second;
		}
	}

	public static Selection select(int desiredWidthPixels, int desiredHeightPixels, List<NotificationThumbnail> ctPushNotificationThumbnails)
	{
		return select(desiredWidthPixels, desiredHeightPixels, ctPushNotificationThumbnails, 1.0);
	}

	/**
	 * Selects the thumbnail in the list whose size is closest to the specified desired width and height.
	 *
	 * <p>
	 * If no thumbnails are available the first and second value in the Selection object will be null.
	 * </p>
	 *
	 * <p>
	 * If only one thumbnail is available only the first value in the Selection object will be set.
	 * </p>
	 * <p>
	 * The second value, if set, is the closest thumbnail found in the memory or disk cache, and is only
	 * presented when it is not equivalent to the first.
	 * </p>
	 *
	 * @param desiredWidthPixels   desired width in pixel dimension
	 * @param desiredHeightPixels  desired height in pixel dimension
	 * @param ctPushNotificationThumbnails list of available push notification thumbnails
	 * @param threshold            factor applied to the desired size before comparing it with each thumbnail
	 * @return                     The Selection that contains the first and second options of thumbnail
	 * to use or null values if no suitable thumbnail can be obtained.
	 */
	public static Selection select(int desiredWidthPixels, int desiredHeightPixels,
										   List<NotificationThumbnail> ctPushNotificationThumbnails,
										   double threshold)
	{
		//no thumbnail available
		if (ctPushNotificationThumbnails.isEmpty()) {
			return new Selection(null, null);
		} else if (ctPushNotificationThumbnails.size() == 1) {
			return new Selection(ctPushNotificationThumbnails.get(0), null);
		} else {
			//dimensions should always be non-zero and defined
			if (desiredWidthPixels <= 0 || desiredHeightPixels <= 0) {
				return new Selection(null, null);
			}
			ImagePipeline pipeline = ImagePipelineFactory.getInstance().getImagePipeline();
			NotificationThumbnail closestInSize = null;
			NotificationThumbnail closestInSizeWithCacheHit = null;

			double lowestErrorInSize = Double.MAX_VALUE;
			double lowestErrorInSizeWithCacheHit = Double.MAX_VALUE;

			double desiredSize = desiredWidthPixels * desiredHeightPixels;

			for (NotificationThumbnail thumbnail : ctPushNotificationThumbnails) {
				//most appropriate thumbnail disregarding cache
				double areaError = Math.abs(1.0 - (thumbnail.getPixelCount() / (desiredSize * threshold)));
				if (areaError < lowestErrorInSize) {
					lowestErrorInSize = areaError;
					closestInSize = thumbnail;
				}

				//most appropriate thumbnail that is in memory or disk cache
				if (areaError < lowestErrorInSizeWithCacheHit && (pipeline.isInBitmapMemoryCache(thumbnail.getImageSource()) || pipeline.isInDiskCacheSync(thumbnail.getImageSource()))) {
					lowestErrorInSizeWithCacheHit = areaError;
					closestInSizeWithCacheHit = thumbnail;
				}
			}

			NotificationThumbnail secondChoice;

			// The second choice is dropped when it has the same content key as the first, so both
			// are never the same image.
			if (closestInSizeWithCacheHit == null || closestInSize == null ||
					!closestInSizeWithCacheHit.getContentKey().equals(closestInSize.getContentKey())) {
				secondChoice = closestInSizeWithCacheHit;
			} else {
				secondChoice = null;
			}

			return new Selection(closestInSize, secondChoice);
		}
	}

}
