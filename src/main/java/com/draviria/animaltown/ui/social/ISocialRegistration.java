/*
 * Callbacks a social sign-in screen receives: touch toggling, login success, registration
 * complete, and a retry request that names the source widget.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.social.data.SocialUser;

public interface ISocialRegistration {
	
	void setTouchable(Touchable touchable);
	void onLoginSuccess(SocialUser socialUser);
	void onRegisterationComplete(SocialUser user);
	void retryLogin(WidgetId source);

}
