package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.db.Grotto;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

/**
 * One grotto of the splash: its name and its Go button, whose clicks (GROTTO_ITEM with the
 * grotto's id) go to the splash's listener. The "You are here" splash shows on the grotto the
 * player is at, unlocked and not complete, and the splash scrolls to it; a locked grotto's button
 * takes no touches.
 */
public class GrottoItem1Data extends UICreatorDataProvider.UICreatorContainerData {

	private UICreatorContainerListener listener;
	private Grotto grotto;
	private GrottoSplashData splashData;

	public GrottoItem1Data(Grotto grotto, UICreatorContainerListener listener, GrottoSplashData splashData) {
		this.grotto = grotto;
		this.listener = listener;
		this.splashData = splashData;
		init();
	}

	protected void init() {
		UICreatorDataProvider.UICreatorContainerData dataContainer00 = new UICreatorDataProvider.UICreatorContainerData();
		UICreatorDataProvider.UICreatorLabelData dataLabel000 = new UICreatorDataProvider.UICreatorLabelData();
		dataLabel000.text = grotto.name;
		dataContainer00.put("container", dataLabel000);
		UICreatorDataProvider.UICreatorButtonData dataButton002 = new UICreatorDataProvider.UICreatorButtonData();
		dataButton002.clickListener = listener;
		dataButton002.setWidgetId(WidgetId.GROTTO_ITEM.setSuffix("" + grotto.id));
		dataContainer00.put("buttonContainer", dataButton002);
		put("container", dataContainer00);
	}

	@Override
	public void apply(Container widget) {
		super.apply(widget);
		String challengeId = Quest.getFirstChallengeQuest().id;
		boolean unlocked = grotto.isUnlocked(challengeId);
		boolean current = unlocked && !grotto.isComplete(challengeId);
		widget.findActor("image").setVisible(current);
		widget.findActor("label").setVisible(current);
		if (current) {
			splashData.scrollTo(grotto.id);
		}
		if (!unlocked) {
			Actor button = ((UICreatorDataProvider.UICreatorContainerData) get("container")).get("buttonContainer").getWidget();
			button.setTouchable(Touchable.disabled);
			button.getColor().a = 0.5f;
		}
	}
}
