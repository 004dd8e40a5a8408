package com.draviria.core.uitool.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.BaseClickListener;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data of a layout made with the ui tool: a tree of texts, images, buttons and containers keyed
 * by the names of the widgets they fill. Applying a container's data to a built layout fills each
 * named child with the data put under its name.
 */
public class UICreatorDataProvider {

	/**
	 * Data of one widget.
	 */
	public static abstract class UICreatorWidgetData {

		protected Actor widget;

		public Actor getWidget() {
			return widget;
		}

		/**
		 * Fills the widget; one of another kind is left as it is.
		 */
		public abstract void applyTo(Actor actor);
	}

	public static class UICreatorLabelData extends UICreatorWidgetData {

		public String text;

		@Override
		public void applyTo(Actor actor) {
			widget = actor;
			if (text != null && actor instanceof Label) {
				((Label) actor).setText(text);
			}
		}
	}

	public static class UICreatorImageData extends UICreatorWidgetData {

		public TextureAsset asset;

		@Override
		public void applyTo(Actor actor) {
			widget = actor;
			if (asset != null && actor instanceof TextureAssetImage) {
				((TextureAssetImage) actor).setAsset(asset);
			}
		}
	}

	/**
	 * Data of a container and of the named widgets in it. It hears the clicks of the layout it is
	 * applied to and passes them to its click listener.
	 */
	public static class UICreatorContainerData extends UICreatorWidgetData implements IClickListener {

		public UICreatorContainerListener clickListener;

		private final Map<String, UICreatorWidgetData> children = new LinkedHashMap<String, UICreatorWidgetData>();

		public void put(String name, UICreatorWidgetData data) {
			children.put(name, data);
		}

		public UICreatorWidgetData get(String name) {
			return children.get(name);
		}

		/**
		 * The container, or other group, this data was applied to.
		 */
		@Override
		public Group getWidget() {
			return (Group) widget;
		}

		/**
		 * Hook for the scroll panes of the tree, filled by subclasses as they build it.
		 */
		protected void addScrollPaneData(String scrollPaneName, UICreatorScrollPaneData scrollerData) {
		}

		@Override
		public void applyTo(Actor actor) {
			if (actor instanceof Container) {
				apply((Container) actor);
			} else {
				widget = actor;
				applyChildren(actor);
			}
		}

		public void apply(Container widget) {
			this.widget = widget;
			applyChildren(widget);
		}

		/**
		 * Each child data goes to the first direct child of that name.
		 */
		protected void applyChildren(Actor actor) {
			if (!(actor instanceof Group)) {
				return;
			}
			for (Map.Entry<String, UICreatorWidgetData> entry : children.entrySet()) {
				for (Actor child : ((Group) actor).getChildren()) {
					if (entry.getKey().equals(child.getName())) {
						entry.getValue().applyTo(child);
						break;
					}
				}
			}
		}

		/**
		 * Parameters logged with the events of the popup showing this layout.
		 */
		public Map<String, String> getExtraParams(boolean isOnClose) {
			return new HashMap<String, String>();
		}

		@Override
		public void click(IWidgetId widgetId) {
			if (clickListener != null) {
				clickListener.click(widgetId);
			}
		}

		@Override
		public void doubleClick(IWidgetId widgetId) {
			if (clickListener != null) {
				clickListener.doubleClick(widgetId);
			}
		}

		@Override
		public void focus() {
		}

		@Override
		public void unfocus() {
		}
	}

	/**
	 * Data of a button: its text, its widget id (a default one from the ui creator helper when none
	 * is set) and the listener its clicks go to.
	 */
	public static class UICreatorButtonData extends UICreatorContainerData {

		public String buttonText;

		private IWidgetId widgetId;

		public void setWidgetId(IWidgetId widgetId) {
			this.widgetId = widgetId;
		}

		@Override
		public void applyTo(Actor actor) {
			widget = actor;
			Actor button = actor instanceof TransformableButton ? ((TransformableButton) actor).getButton() : actor;
			IWidgetId id = widgetId != null ? widgetId : UICreatorContainer.getUiCreatorHelper().getDefaultButtonWidgetId(actor.getName());
			if (id != null) {
				button.setName(id.getName());
			}
			if (buttonText != null && button instanceof TextButton) {
				((TextButton) button).setText(buttonText);
			}
			if (clickListener != null && button instanceof Button) {
				for (EventListener listener : button.getListeners()) {
					if (listener instanceof BaseClickListener) {
						((BaseClickListener) listener).setClickListener(clickListener);
					}
				}
			}
			applyChildren(actor);
		}
	}

	/**
	 * Data of a scroll pane: its children fill the content of the pane's widget.
	 */
	public static class UICreatorScrollPaneData extends UICreatorContainerData {

		@Override
		public void applyTo(Actor actor) {
			widget = actor;
			if (actor instanceof ScrollPane) {
				applyChildren(((ScrollPane) actor).getWidget());
			}
		}
	}
}
