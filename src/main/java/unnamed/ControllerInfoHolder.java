/*
 * Lets callers read and replace the current media session controller information.
 */
package unnamed;

import androidx.media3.session.MediaSession.ControllerInfo;

public interface ControllerInfoHolder {
   ControllerInfo getCurrentControllerInfo();

   void setControllerInfo(ControllerInfo info);
}
