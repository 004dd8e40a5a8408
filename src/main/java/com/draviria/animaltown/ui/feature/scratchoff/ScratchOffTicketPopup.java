/*
 * Runs a scratch-off mini game: a row of covered tickets, the player's ticket count, and a button
 * that buys more tickets through the first plan named after the mini game. A tap on a tile goes
 * through click to scratch. Scratch spends one ticket, draws and credits a feature reward, swaps
 * the cover for the prize image and amount, and then disables the tile. A tile's touchable state
 * is the only record of whether it has been uncovered. The ticket count is read again from the
 * user's collectable count for the mini game id each time, so the label is refreshed after every
 * spend or purchase.
 */
package com.draviria.animaltown.ui.feature.scratchoff;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ScratchFeatureConfig;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scratch-off tickets: each of the covered characters takes one ticket (the mini game's
 * collectable) to uncover, and wins a prize drawn from the mini game's feature rewards. Tickets
 * are bought through the plans named after the mini game.
 */
public class ScratchOffTicketPopup extends GenericMiniGamePopup {

	/**
	 * Number of tiles built; the tickets array and the construction loop are both sized from it.
	 */
	public static final int TICKET_COUNT = 4;

	private IUiResource<ScratchFeatureConfig> uiResource;
	private Label ticketCountLabel;
	private Container[] tickets = new Container[TICKET_COUNT];
	/**
	 * Only the first plan is used. An empty list leaves out the buy button and makes buyTickets
	 * return at once.
	 */
	private List<Plan> plans;

	public ScratchOffTicketPopup(UiAsset background, IUiResource<ScratchFeatureConfig> uiResource, String miniGameId, String source) {
		super(background, WidgetId.SCRATCH_OFF_TICKET_POPUP, miniGameId, source);
		this.uiResource = uiResource;
		plans = AssetHelper.getPlansWithName(miniGameId);

		// Header row: the title is centred and the close button sits at its right.
		Container top = new Container(this);
		top.add(new Label(UiText.PICK_YOUR_PRIZE.getText(), KiwiGame.getSkin().getStyle(uiResource.getLabelStyleName(ScratchFeatureConfig.TITLE_LABEL_STYLE))))
				.expandX().center();
		top.addButton(uiResource.getUiAsset(ScratchFeatureConfig.CLOSE_BUTTON), WidgetId.CLOSE_BUTTON).right();
		add(top).expandX().fillX().top();
		row();
		Label intro = new Label(UiText.SCRATCH_OFF_INTRO.getText(), uiResource.getLabelStyle(ScratchFeatureConfig.TICKET_DESC));
		intro.setWrap(true);
		intro.setAlignment(Align.center, Align.center);
		add(intro).expandX().fillX().padLeft(AssetConfig.scale(40)).padRight(AssetConfig.scale(40));
		row();

		Container ticketRow = new Container(uiResource.getUiAsset(ScratchFeatureConfig.TICKETS_BG));
		for (int i = 0; i < TICKET_COUNT; i++) {
			// Each tile's widget id is given its loop index as a suffix, and click parses that
			// suffix with Integer.parseInt to choose the ticket. The popup itself handles the tap.
			tickets[i] = new Container(uiResource.getUiAsset(ScratchFeatureConfig.TICKET_COVER), WidgetId.SCRATCH_OFF_TICKET_TILE.setSuffix("" + i));
			tickets[i].setListener(this);
			tickets[i].addListener(tickets[i].getListener());
			tickets[i].setTouchable(Touchable.enabled);
			ticketRow.add(tickets[i]).pad(AssetConfig.scale(6));
		}
		add(ticketRow).expand();
		row();

		Container bottom = new Container(this);
		bottom.add(new Label(UiText.TICKET_REMAINING.getText(), uiResource.getLabelStyle(ScratchFeatureConfig.TICKET_REMAINING_LABEL_STYLE)));
		ticketCountLabel = new Label("", uiResource.getLabelStyle(ScratchFeatureConfig.TICKET_COUNT_LABEL_STYLE));
		bottom.add(ticketCountLabel).padLeft(AssetConfig.scale(6)).padRight(AssetConfig.scale(20));
		if (!plans.isEmpty()) {
			// The button text takes the first plan item's quantity: 1 picks the singular text and
			// any other value the plural, with # replaced by the number. The plan cost is appended
			// after it.
			int quantity = plans.get(0).getPlanItems().get(0).getQuantity();
			String text = (quantity == 1 ? UiText.TICKET_BUTTON_TEXT : UiText.TICKETS_BUTTON_TEXT).getText().replace("#", "" + quantity);
			bottom.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.SCRATCH_OFF_BUY_BUTTON, text + " " + plans.get(0).getCost(),
					KiwiGame.getSkin().getStyle(uiResource.getTextButtonStyleName(ScratchFeatureConfig.BUY_BUTTON_INNER_LABEL_STYLE)), true);
		}
		bottom.row();
		// Spans three columns so it sits under the whole row above it.
		bottom.add(new Label(UiText.TICKET_EXPIRE.getText(), uiResource.getLabelStyle(ScratchFeatureConfig.EXPIRE_LSN))).colspan(3);
		add(bottom).padBottom(AssetConfig.scale(15));
		// ticketCountLabel has to exist before this call, which fills it for the first time.
		refreshTicketCount();
	}

	public int getTicketCount() {
		return User.getCollectableCount(mini_game_id);
	}

	public void refreshTicketCount() {
		ticketCountLabel.setText("" + getTicketCount());
	}

	/**
	 * Uncovers the ticket for one ticket and gives its prize. Returns the prize, or null when the
	 * player has no ticket (the buy button is offered then) or the ticket is already uncovered.
	 */
	public FeatureReward scratch(int index) {
		Container ticket = tickets[index];
		// A disabled tile was scratched earlier, so a second tap gives nothing and spends nothing.
		if (ticket.getTouchable() == Touchable.disabled) {
			return null;
		}
		// With no tickets left, the tap offers the purchase instead of scratching.
		if (getTicketCount() <= 0) {
			buyTickets();
			return null;
		}
		// The local count drops first. The server is then sent a delta of -1 with the new count,
		// in mode consume.
		int newTicketCount = getTicketCount() - 1;
		User.updateCollectableCount(mini_game_id, newTicketCount);
		Map<String, String> extraParams = getExtraParamsForServer("consume");
		ServerApi.takeAction(ServerAction.SCRATCH_OFF_TICKET, mini_game_id, -1, newTicketCount, null, true, extraParams);

		// The prize is drawn for the mini game id and credited before the tile is redrawn to show
		// it.
		FeatureReward reward = FeatureReward.getFeatureReward(null, mini_game_id);
		giveReward(reward);
		// Clearing removes the cover's contents, and the prize background, image and +quantity
		// label take their place.
		ticket.clear();
		ticket.setBackground(uiResource.getUiAsset(ScratchFeatureConfig.TICKET_BACKGROUND));
		IGameItem item = reward.getReward();
		ticket.add(new TextureAssetImage(item.getDooberTextureAsset(), item.getDefaultDooberTextureAsset(), true)).expand();
		ticket.row();
		ticket.add(new Label("+" + reward.quantity, uiResource.getLabelStyle(ScratchFeatureConfig.REWARD_LABEL)));
		// Disabling touch marks the ticket as uncovered, which the check at the top of scratch
		// reads.
		ticket.setTouchable(Touchable.disabled);
		refreshTicketCount();
		onGamePlayed();
		return reward;
	}

	/**
	 * Every server call in this popup carries the same category, mini game id and source, and
	 * differs only in mode: consume, received or purchased.
	 */
	private Map<String, String> getExtraParamsForServer(String mode) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("category", "minigame");
		extraParams.put("minigame_id", mini_game_id);
		extraParams.put("minigame_source", mini_game_source);
		extraParams.put("mode", mode);
		return extraParams;
	}

	private void giveReward(FeatureReward reward) {
		IGameItem item = reward.getReward();
		// A collectable is credited by count. Any other item is cast to DbResource and its
		// quantity added to that resource.
		if (item instanceof Collectable) {
			User.addCollectableCountFromMinigame((Collectable) item, reward.quantity, null, getExtraParamsForServer("received"));
		} else {
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(((DbResource) item).getResource(), reward.quantity);
			User.addResourceCountFromMinigame(resourcesDifference, getExtraParamsForServer("received"));
		}
	}

	/**
	 * Buys the tickets of the first plan with its cost resource, or shows the jam popup.
	 */
	private void buyTickets() {
		if (plans.isEmpty()) {
			return;
		}
		Plan plan = plans.get(0);
		DbResource.Resource resource = plan.getCostResource();
		// When JamPopup.show returns true, the purchase stops and no count changes.
		if (JamPopup.show(null, resource, plan.getCost(), JamPopup.JamPopupSource.OTHERS, "", "")) {
			return;
		}
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(resource, -plan.getCost());
		// Example: a plan item of 5 with 2 tickets held sends bought 5 and a new count of 7. The
		// same count is then stored locally and the plan cost is taken from its resource.
		int bought = plan.getPlanItems().get(0).getQuantity();
		int newTicketCount = getTicketCount() + bought;
		ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, mini_game_id, bought, newTicketCount, resourcesDifference, true,
				getExtraParamsForServer("purchased"));
		User.updateCollectableCount(mini_game_id, newTicketCount);
		User.updateResourceCount(resourcesDifference);
		refreshTicketCount();
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every id that reaches this popup is a WidgetId.
		switch ((WidgetId) widgetId) {
			case SCRATCH_OFF_TICKET_TILE:
				scratch(Integer.parseInt(((WidgetId) widgetId).getSuffix()));
				break;
			case SCRATCH_OFF_BUY_BUTTON:
				buyTickets();
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}
}
