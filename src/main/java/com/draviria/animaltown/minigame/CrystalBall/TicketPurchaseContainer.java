/*
 * Builds the crystal-ball ticket shop panel: a heading, then one buy button for each of the
 * model's first three plans. Each button shows that plan's price in the model's current resource
 * and the ticket quantity it grants. Clicks come back to click with the button's ticket id, which
 * hands the matching plan to the parent popup's checkAndPurchase and then calls the IOnPurchase
 * source. The plans list is read once in the constructor and reused by both the layout and click,
 * so the indexes 0 to 2 must mean the same plans in both.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.view.button.CompositeButton;

import java.util.List;

public class TicketPurchaseContainer extends Container {
	
	/**
	 * Holds GOLD only until initializelayout replaces it with model.getResource(); that resource
	 * picks both the price and the buy-button art.
	 */
	private DbResource.Resource resource = DbResource.Resource.GOLD;
	TextureAssetImage cbButton1, cbButton2, cbButton3;
	private CrystalBallPopup parentPopup;
	private CrystalBallModel model;
	private IOnPurchase source;
	/**
	 * Taken from the model when the container is built; the layout and click both index it 0 to 2,
	 * so it needs at least three plans, each with at least one plan item.
	 */
	List<Plan> plans;
	
	/**
	 * Variant with a background; like the other constructor, it must assign model and plans before
	 * initializelayout, which reads both.
	 */
	public TicketPurchaseContainer(UiAsset background, CrystalBallPopup _parentPopup, CrystalBallModel _model, IOnPurchase _source) {
		super(background, WidgetId.CRYSTAL_BALL_TICKET_PURCHASE_CONTAINER);
		setSize(UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.BACKGROUND_MEDIUM.getHeight());
		parentPopup = _parentPopup;
		model = _model;
		source = _source;
		plans = model.getPlans();
		initializelayout();
	}
	
	/**
	 * Same as the other constructor but without a background asset.
	 */
	public TicketPurchaseContainer(CrystalBallPopup _parentPopup, CrystalBallModel _model, IOnPurchase _source) {
		super(WidgetId.CRYSTAL_BALL_TICKET_PURCHASE_CONTAINER);
		setSize(UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.BACKGROUND_MEDIUM.getHeight());
		parentPopup = _parentPopup;
		model = _model;
		source = _source;
		plans = model.getPlans();
		initializelayout();
	}
	
	/**
	 * Adds the heading, then three button rows built the same way from plans 0, 1 and 2. A list
	 * shorter than three throws IndexOutOfBoundsException here.
	 */
	private void initializelayout() {
		Label.LabelStyle mainButtonStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN);
		TextButton.TextButtonStyle subbuttonTextStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
		addLabel("Buy Fortunes to \nReveal Prizes!", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_BLACK));
		row();

		resource = model.getResource();
		// The grant shown is the quantity of the plan's first item, so a quantity of 5 appears as
		// "+5" on the sub-button.
		int buyTicketCount = plans.get(0).getPlanItems().get(0).getQuantity();
		// The sub-button art is found by name: the resource's absolute name in upper case plus
		// _BUY_BUTTON, so every resource the model can return needs a UiAsset with that name.
		// Passing this container ties the button to this class's click, which receives the
		// CRYSTAL_BALL_TICKET1 id given here.
		com.draviria.core.ui.view.button.CompositeButton cButton = new CompositeButton(null, UiAsset.CRYSTALBALL_TICKET_BG, mainButtonStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), subbuttonTextStyle,
				WidgetId.CRYSTAL_BALL_TICKET1, WidgetId.LABEL_NAME, WidgetId.CRYSTAL_BALL_TICKET1, "" + model.getCost(plans.get(0), resource), "+" + buyTicketCount, this, false);
		cButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(22f)).padLeft(AssetConfig.scale(30f));
		cButton.getSubButtonCell().padLeft(AssetConfig.scale(-20f)).padTop(AssetConfig.scale(2f)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40f)).padBottom(AssetConfig.scale(17f));
		((com.badlogic.gdx.scenes.scene2d.ui.TextButton)cButton.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7f)).padLeft(AssetConfig.scale(3));
		// The ticket picture is placed by hand at scaled (120, 23) inside the button, on top of
		// its table layout.
		cbButton1 = new TextureAssetImage(UiAsset.CRYSTALBALL_TICKET_IMAGE);
		cbButton1.setX(AssetConfig.scale (120));
		cbButton1.setY(AssetConfig.scale(23));
		cButton.addActor(cbButton1);
		// The first row alone gets top padding of 20; the rows after it use -7 so they sit closer
		// together.
		add(new TransformableContainer(cButton)).padTop(AssetConfig.scale(20f)).padLeft(AssetConfig.scale(10f));
		row();
		// Reuses the counter for the second plan; the second row is built exactly like the first.
		buyTicketCount = plans.get(1).getPlanItems().get(0).getQuantity();
		com.draviria.core.ui.view.button.CompositeButton cButton1 = new CompositeButton(null, UiAsset.CRYSTALBALL_TICKET_BG, mainButtonStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), subbuttonTextStyle,
				WidgetId.CRYSTAL_BALL_TICKET2, WidgetId.LABEL_NAME, WidgetId.CRYSTAL_BALL_TICKET2, "" + model.getCost(plans.get(1), resource), "+" + buyTicketCount, this, false);
		cButton1.getMainLabelCell().expand().padBottom(AssetConfig.scale(22f)).padLeft(AssetConfig.scale(30f));
		cButton1.getSubButtonCell().padLeft(AssetConfig.scale(-20f)).padTop(AssetConfig.scale(2f)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40f)).padBottom(AssetConfig.scale(17f));
		((com.badlogic.gdx.scenes.scene2d.ui.TextButton)cButton1.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7)).padLeft(AssetConfig.scale(3));
		cbButton2 = new TextureAssetImage(UiAsset.CRYSTALBALL_TICKET_IMAGE);
		cbButton2.setX(AssetConfig.scale (120));
		cbButton2.setY(AssetConfig.scale(23));
		cButton1.addActor(cbButton2);
		add(new TransformableContainer(cButton1)).padLeft(AssetConfig.scale(10f)).padTop(AssetConfig.scale(-7f));
		row();
		// Third and last row, from plans.get(2).
		buyTicketCount = plans.get(2).getPlanItems().get(0).getQuantity();
		CompositeButton cButton2 = new CompositeButton(null, UiAsset.CRYSTALBALL_TICKET_BG, mainButtonStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), subbuttonTextStyle,
				WidgetId.CRYSTAL_BALL_TICKET3, WidgetId.LABEL_NAME, WidgetId.CRYSTAL_BALL_TICKET3, "" + model.getCost(plans.get(2), resource), "+" + buyTicketCount, this, false);
		cButton2.getMainLabelCell().expand().padBottom(AssetConfig.scale(22f)).padLeft(AssetConfig.scale(30f));
		cButton2.getSubButtonCell().padLeft(AssetConfig.scale(-20f)).padTop(AssetConfig.scale(2f)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40f)).padBottom(AssetConfig.scale(17f));
		((com.badlogic.gdx.scenes.scene2d.ui.TextButton)cButton2.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7)).padLeft(AssetConfig.scale(3));
		cbButton3 = new TextureAssetImage(UiAsset.CRYSTALBALL_TICKET_IMAGE);
		cbButton3.setX(AssetConfig.scale (120));
		cbButton3.setY(AssetConfig.scale(23));
		cButton2.addActor(cbButton3);
		add(new TransformableContainer(cButton2)).padLeft(AssetConfig.scale(10f)).padTop(AssetConfig.scale(-7f));
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId)widgetId) {
		case CRYSTAL_BALL_TICKET1:
			parentPopup.checkAndPurchase(plans.get(0));
			afterPurchase();
			break;
		case CRYSTAL_BALL_TICKET2:
			parentPopup.checkAndPurchase(plans.get(1));
			afterPurchase();
			break;
		case CRYSTAL_BALL_TICKET3:
			parentPopup.checkAndPurchase(plans.get(2));
			afterPurchase();
			break;		
		}
	}
	
	/**
	 * Forwards to the IOnPurchase passed in at construction, so the owner decides what happens
	 * after a purchase attempt.
	 */
	private void afterPurchase() {
		source.onPurchase();
	}
}
