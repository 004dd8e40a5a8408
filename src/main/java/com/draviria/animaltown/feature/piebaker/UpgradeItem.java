/*
 * At construction the item reads its cost, reward and dependencies from STATIC_DB, chooses LOCKED
 * or UNLOCKED, and lays out its name and level. refreshUi can later promote a LOCKED item to
 * UNLOCKED, rebuilding it with a glow and starting a transition, and act ends that transition once
 * GLOW_DURATION has passed, removing the glow. A buy click hands one unit and its cost to
 * PieBakerActor, whose refresh lets the items check their state again. Dependencies and levels are
 * queried afresh on every check, never cached.
 */
package com.draviria.animaltown.feature.piebaker;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.ItemCost;
import com.draviria.animaltown.db.ItemDependency;
import com.draviria.animaltown.db.ItemReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.ArrayList;
import java.util.List;

/**
 * One pie baker upgrade: a collectable whose level is the count the user owns, bought with the
 * cost of its item_costs row. It stays LOCKED until every item_dependencies row of it is met, and
 * its item_rewards row says what it adds to or multiplies the pies per second by.
 */
public class UpgradeItem extends Container {

	/**
	 * TRANSITION lasts from the unlock in refreshUi until act removes the glow.
	 */
	public enum TransitionState {
		STABLE, TRANSITION
	}

	/** Seconds the glow stays after a state change. */
	private static final long GLOW_DURATION = 2;

	public Collectable collectable;
	protected DbResource.Resource resource;
	protected int costQuantity;
	protected String reqText = "";
	protected Container lockContainer;
	/**
	 * Server epoch time, in the same unit as GLOW_DURATION, so act can subtract it from the
	 * current time.
	 */
	protected long transitionStartTime;

	private ItemState state = ItemState.LOCKED;
	private TransitionState transitionState = TransitionState.STABLE;
	/**
	 * Null when the item has no item_rewards row; the reward getters then return neutral values.
	 */
	private ItemReward itemReward;
	private TextureAssetImage glow;

	public UpgradeItem(float width, float height, Collectable collectable) {
		super(width, height);
		this.collectable = collectable;
		setListener(this);
		addListener(getListener());
		populateFields();
		initializeLayout();
	}

	public void populateFields() {
		resource = ItemCost.getCostResourceFromCollectableId(collectable.id);
		costQuantity = ItemCost.getCostFromId(collectable.id);
		itemReward = findItemReward(collectable.id);
		// Computed only here, so it describes the dependency that was unmet at construction.
		reqText = getRequirementText();
		// The state is set before the layout is built.
		setState(checkUnlocked() ? ItemState.UNLOCKED : ItemState.LOCKED);
	}

	public void initializeLayout() {
		Label name = new Label(collectable.name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE));
		name.setAlignment(Align.center);
		add(name).expand().top().padTop(AssetConfig.scale(4));
		row();
		// The level is the owned count, e.g. owning two of the upgrade shows "Lv 2".
		Label level = new Label("Lv " + findItemLevel(collectable.id), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE));
		add(level).expand().top();
		row();
	}

	/**
	 * Rebuilds the item when it has become buyable since it was laid out.
	 */
	public void refreshUi() {
		// Only moves LOCKED to UNLOCKED; nothing in this class sets ACHIEVED.
		if (state == ItemState.LOCKED && checkUnlocked()) {
			setState(ItemState.UNLOCKED);
			setTransitionState(TransitionState.TRANSITION);
			transitionStartTime = Utility.getCurrentEpochTimeOnServer();
			// Clear, rebuild, then glow, so the glow is added last but placed at index 0 behind
			// the labels.
			clear();
			initializeLayout();
			addGlow();
		}
	}

	public ItemState getState() {
		return state;
	}

	public void setState(ItemState state) {
		this.state = state;
	}

	public TransitionState getTransitionState() {
		return transitionState;
	}

	public void setTransitionState(TransitionState transitionState) {
		this.transitionState = transitionState;
	}

	protected void addBuyButton(WidgetId widgetId) {
		addTextButton(UiAsset.BUTTON_SMALL, widgetId, "" + costQuantity, KiwiGame.getSkin().getStyle(TextButtonStyleName.PIE_BAKER_COST_BROWN), true).expand().bottom().padBottom(AssetConfig.scale(4));
	}

	protected void addAchievedLabel() {
		Label achieved = new Label("Achieved", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE));
		add(achieved).expand().bottom().padBottom(AssetConfig.scale(8));
	}

	/**
	 * Puts a glow behind the item; act takes it away GLOW_DURATION seconds after the transition
	 * started.
	 */
	protected void addGlow() {
		glow = new TextureAssetImage(UiAsset.REWARD_GLOW_BG);
		// Centred on the item, e.g. a 100-wide item and a 140-wide glow give x = -20.
		glow.setX((getWidth() - glow.getWidth()) / 2);
		glow.setY((getHeight() - glow.getHeight()) / 2);
		addActorAt(0, glow);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// e.g. a transition started at 1000 ends on the first act at 1002 or later.
		if (transitionState == TransitionState.TRANSITION && Utility.getCurrentEpochTimeOnServer() - transitionStartTime >= GLOW_DURATION) {
			transitionState = TransitionState.STABLE;
			// The state can be set to TRANSITION through the setter without any glow, hence the
			// null check.
			if (glow != null) {
				glow.remove();
				glow = null;
			}
		}
	}

	/**
	 * True when every dependency of the item has reached its required level.
	 */
	protected boolean checkUnlocked() {
		// With no dependency rows the loop is skipped and the item counts as unlocked.
		for (ItemDependency dependency : getDependencies()) {
			if (getDependencyLevel(dependency) < dependency.getDependencyItemLevel()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The first unmet dependency, e.g. "Oven Lv 2", or "" when all are met.
	 */
	private String getRequirementText() {
		for (ItemDependency dependency : getDependencies()) {
			if (getDependencyLevel(dependency) < dependency.getDependencyItemLevel()) {
				String name = dependency.getDependencyItem();
				// Falls back to the raw id when no collectable or asset with that id is found.
				if (dependency.getDependencyItemType() == ItemDependency.DependencyType.COLLECTABLE) {
					Collectable required = AssetHelper.getCollectableById(name);
					if (required != null) name = required.name;
				} else if (AssetHelper.getAsset(name) != null) {
					name = AssetHelper.getAsset(name).name;
				}
				return name + " Lv " + dependency.getDependencyItemLevel();
			}
		}
		return "";
	}

	private int getDependencyLevel(ItemDependency dependency) {
		if (dependency.getDependencyItemType() == ItemDependency.DependencyType.COLLECTABLE) {
			return findItemLevel(dependency.getDependencyItem());
		}
		// An asset dependency's level is the number of its actors placed in town, e.g. three
		// placed actors meet level 3.
		return UserAsset.getActors(AssetHelper.getAsset(dependency.getDependencyItem()), false).size();
	}

	private List<ItemDependency> getDependencies() {
		try {
			// On a failed query an empty list is returned, which checkUnlocked treats as unlocked.
			return AssetHelper.getDao(GenericDbHelper.DbType.STATIC_DB, ItemDependency.class).queryForEq("itemid", collectable.id);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<ItemDependency>();
		}
	}

	private static ItemReward findItemReward(String itemId) {
		try {
			List<ItemReward> rewards = AssetHelper.getDao(GenericDbHelper.DbType.STATIC_DB, ItemReward.class).queryForEq("itemid", itemId);
			// Only the first reward row of the item is used.
			return rewards.isEmpty() ? null : rewards.get(0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * An upgrade's level is how many of it the user owns.
	 */
	public int findItemLevel(String collectableId) {
		return User.getCollectableCount(collectableId);
	}

	public String getRewardId() {
		return itemReward == null ? null : itemReward.getRewardName();
	}

	/**
	 * 1 and 0 below leave the pies per second unchanged when there is no reward row.
	 */
	public int getRewardMultiplicationFactor() {
		return itemReward == null ? 1 : itemReward.getRewardMultiplicationFactor();
	}

	public int getRewardAdditionFactor() {
		return itemReward == null ? 0 : itemReward.getRewardAdditionFactor();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case PIE_UPGRADE_ITEM_BUY:
			// Buys one unit of this upgrade at its item_costs price; the baker-wide refresh then
			// lets every item check its state again.
			PieBakerActor.updateResources(collectable, 1, resource, costQuantity);
			PieBakerActor.refreshUi();
			break;
		default:
			break;
		}
	}
}
