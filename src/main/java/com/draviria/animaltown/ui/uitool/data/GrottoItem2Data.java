package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.db.Grotto;
import com.draviria.core.uitool.ui.UICreatorContainerListener;

/**
 * The grotto tile of the other island shape; GrottoItem2 names its widgets as GrottoItem1 does.
 */
public class GrottoItem2Data extends GrottoItem1Data {

	public GrottoItem2Data(Grotto grotto, UICreatorContainerListener listener, GrottoSplashData splashData) {
		super(grotto, listener, splashData);
	}
}
