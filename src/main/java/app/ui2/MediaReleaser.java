/*
 * Completion listener that resets and then releases the finished MediaPlayer, so the player cannot
 * be used again after playback ends.
 */
package app.ui2;

import android.media.MediaPlayer;

public final class MediaReleaser implements MediaPlayer.OnCompletionListener {
   public static final MediaReleaser INSTANCE = new MediaReleaser();

   @Override
   public final void onCompletion(MediaPlayer player) {
      player.reset();
      player.release();
   }
}
