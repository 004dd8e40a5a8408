package com.draviria.core.ui.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.particles.IPooledEffect;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.button.IconButton;
import com.draviria.core.ui.view.label.ClickLabel;
import com.draviria.core.utility.Size;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table every screen builds on. It carries a widget id (its actor name), an {@link IClickListener}
 * that hears the clicks of the buttons added through it, a background taken from a ui asset, and
 * the texture assets it needs: nothing of it is drawn until they are all loaded.
 */
public class Container extends Table implements IClickListener {

  protected IWidgetId widgetId;

  /**
   * Hears the clicks of this container and of the buttons added through it.
   */
  private IClickListener listener;

  /**
   * Reports clicks on this container to the container itself; added as an actor listener only
   * where a caller asks for it.
   */
  private BaseClickListener baseClickListener;

  private BaseUiAsset backgroundAsset;

  private List<TextureAsset> requiredAssets = new ArrayList<TextureAsset>();

  protected boolean assetsLoaded = false;

  /**
   * Buttons added through this container, by widget id, for disableButton and enableButton.
   */
  private Map<IWidgetId, Actor> buttons = new HashMap<IWidgetId, Actor>();

  private boolean lazyInitialized = false;

  public Container() {
    super();
    baseClickListener = new BaseClickListener(this);
  }

  public Container(IWidgetId widgetId) {
    this();
    setWidgetId(widgetId);
  }

  public Container(IClickListener listener) {
    this();
    this.listener = listener;
  }

  public Container(float width, float height) {
    this();
    setWidth(width);
    setHeight(height);
  }

  /**
   * The size a container was made with or given by setWidth and setHeight: in a table's cell it
   * takes at least that size, though its children are placed freely (a kraken's HUD icon in its
   * list, a neighbour's picture frame on its tile).
   */
  private float givenWidth, givenHeight;

  @Override
  public void setWidth(float width) {
    super.setWidth(width);
    givenWidth = width;
  }

  @Override
  public void setHeight(float height) {
    super.setHeight(height);
    givenHeight = height;
  }

  @Override
  public float getPrefWidth() {
    return Math.max(super.getPrefWidth(), givenWidth);
  }

  @Override
  public float getPrefHeight() {
    return Math.max(super.getPrefHeight(), givenHeight);
  }

  public Container(IWidgetId widgetId, float width, float height) {
    this(width, height);
    setWidgetId(widgetId);
  }

  public Container(BaseUiAsset bg) {
    this();
    setBackground(bg);
    if (bg != null) {
      setSize(bg.getWidth(), bg.getHeight());
    }
  }

  public Container(BaseUiAsset bg, IWidgetId widgetId) {
    this(bg);
    setWidgetId(widgetId);
  }

  /**
   * The background asset is stretched over the given size.
   */
  public Container(Size size, BaseUiAsset bg) {
    this();
    setBackground(bg);
    setSize(size.getWidth(), size.getHeight());
  }

  public Container(Size size, BaseUiAsset bg, IWidgetId widgetId) {
    this(size, bg);
    setWidgetId(widgetId);
  }

  /**
   * The container takes the drawable's minimum size.
   */
  public Container(Drawable bg) {
    this();
    setBackground(bg);
    if (bg != null) {
      setSize(bg.getMinWidth(), bg.getMinHeight());
    }
  }

  public Container(Drawable bg, IWidgetId widgetId) {
    this(bg);
    setWidgetId(widgetId);
  }

  public void setWidgetId(IWidgetId widgetId) {
    this.widgetId = widgetId;
    if (widgetId != null) {
      setName(widgetId.getName());
    }
  }

  public IWidgetId getWidgetId() {
    return widgetId;
  }

  /**
   * Names the actor after the widget id, so that clicks on it are reported under that id.
   */
  public void register(IWidgetId widgetId, Actor actor) {
    if (widgetId != null && actor != null) {
      actor.setName(widgetId.getName());
    }
  }

  // ---------------------------------------------------------------- listeners

  public BaseClickListener getListener() {
    return baseClickListener;
  }

  public BaseClickListener getDefaultListener() {
    return baseClickListener;
  }

  public IClickListener getClickListener() {
    return listener;
  }

  /**
   * The old listener is unfocused and the new one focused; passing the current listener again
   * does nothing.
   */
  public void setListener(IClickListener listener) {
    if (this.listener != listener) {
      if (this.listener != null && this.listener != this) {
        this.listener.unfocus();
      }
      this.listener = listener;
      if (listener != null && listener != this) {
        listener.focus();
      }
    }
  }

  /**
   * Removes the children and cells; the container's listeners and actions stay, so a container
   * that is emptied and filled again (a button given a new label, a rising kraken given a new
   * face) still takes taps and finishes its move.
   */
  @Override
  public void clear() {
    clearChildren();
  }

  /**
   * Passes the click on to the listener, else to the one its own click listener was given
   * (getListener().setClickListener); a container that is its own listener does nothing more.
   */
  @Override
  public void click(IWidgetId widgetId) {
    IClickListener target = listener != null ? listener : baseClickListener.getClickListener();
    if (target != null && target != this) {
      target.click(widgetId);
    }
  }

  @Override
  public void doubleClick(IWidgetId widgetId) {
    IClickListener target = listener != null ? listener : baseClickListener.getClickListener();
    if (target != null && target != this) {
      target.doubleClick(widgetId);
    }
  }

  @Override
  public void focus() {
  }

  @Override
  public void unfocus() {
  }

  // ---------------------------------------------------------------- background and assets

  public void setBackground(BaseUiAsset bg) {
    if (backgroundAsset != null && backgroundAsset != bg) {
      unsetRequiredAsset(backgroundAsset.getAsset());
    }
    backgroundAsset = bg;
    if (bg == null) {
      setBackground((Drawable) null);
      return;
    }
    setRequiredAsset(bg.getAsset());
    setBackground(bg.getDrawable());
  }

  /**
   * Assets are appended once each; the container is not drawn until all of them are loaded.
   */
  public void setRequiredAsset(TextureAsset... assets) {
    for (TextureAsset asset : assets) {
      if (asset != null && !requiredAssets.contains(asset)) {
        requiredAssets.add(asset);
        assetsLoaded = false;
      }
    }
  }

  public void unsetRequiredAsset(TextureAsset asset) {
    requiredAssets.remove(asset);
  }

  public List<TextureAsset> getRequiredAssets() {
    return requiredAssets;
  }

  /**
   * Checks the required assets (asking each to load) until all are loaded; true from then on.
   * The layout, sized while they were not there, is made again with their sizes.
   */
  public boolean checkRequiredAssets() {
    if (!assetsLoaded) {
      for (int i = 0; i < requiredAssets.size(); i++) {
        if (!requiredAssets.get(i).isLoaded()) {
          return false;
        }
      }
      assetsLoaded = true;
      invalidateLayouts(this);
      invalidateHierarchy();
    }
    return true;
  }

  private static void invalidateLayouts(Group group) {
    for (Actor child : group.getChildren()) {
      if (child instanceof Layout) {
        ((Layout) child).invalidate();
      }
      if (child instanceof Group) {
        invalidateLayouts((Group) child);
      }
    }
  }

  /**
   * True once all required assets are loaded.
   */
  public boolean isDrawable() {
    return assetsLoaded;
  }

  /**
   * The container is not drawn until the image's asset is loaded.
   */
  public void setRequiredImage(TextureAssetImage image) {
    setRequiredAsset(image.getAsset());
  }

  @Override
  public void draw(SpriteBatch batch, float parentAlpha) {
    // Nothing, children included, is drawn while any required asset is unloaded; the children are
    // laid out meanwhile by the sizes their assets declare, so touches find them where they will
    // be drawn.
    if (checkRequiredAssets()) {
      drawEffects(batch, parentAlpha, backEffects);
      super.draw(batch, parentAlpha);
      drawEffects(batch, parentAlpha, frontEffects);
    } else {
      validate();
    }
  }

  // ---------------------------------------------------------------- effects

  private final Array<IPooledEffect> backEffects = new Array<IPooledEffect>();

  private final Array<IPooledEffect> frontEffects = new Array<IPooledEffect>();

  /**
   * Plays a copy of the effect at (x, y) of the container, in front of its children or behind
   * them; returns the copy, which goes back to its pool once complete.
   */
  public IPooledEffect addEffect(IPooledEffect effect, float x, float y, boolean isFront) {
    IPooledEffect applied = effect.copy();
    applied.setPosition(x, y);
    applied.start();
    (isFront ? frontEffects : backEffects).add(applied);
    return applied;
  }

  private void drawEffects(SpriteBatch batch, float parentAlpha, Array<IPooledEffect> effects) {
    for (int i = effects.size - 1; i >= 0; i--) {
      IPooledEffect effect = effects.get(i);
      if (effect.isComplete()) {
        effects.removeIndex(i);
        effect.onComplete();
        continue;
      }
      // Effects sit in the container's coordinates; the batch is in the parent's.
      effect.moveBy(getX(), getY());
      effect.draw(batch, parentAlpha, Gdx.graphics.getDeltaTime());
      effect.moveBy(-getX(), -getY());
    }
  }

  // ---------------------------------------------------------------- visibility and actions

  /**
   * Shows the container and lets it take touches; returns whether it was activated.
   */
  public boolean activate() {
    setVisible(true);
    setTouchable(Touchable.enabled);
    return true;
  }

  public void deactivate() {
    setVisible(false);
    setTouchable(Touchable.disabled);
  }

  /**
   * Adds the action, followed by a completion notification to the listener if one is given.
   */
  public void addAction(Action action, ActionCompleteListener listener) {
    if (listener == null) {
      addAction(action);
    } else {
      addAction(Actions.sequence(action, Actions.action(ActionWithCompleteListener.class).initialize(listener)));
    }
  }

  /**
   * Hidden containers are neither shown nor touched; show() brings both back.
   */
  public void hide() {
    setVisible(false);
    setTouchable(Touchable.disabled);
  }

  public void show() {
    setVisible(true);
    setTouchable(Touchable.enabled);
  }

  /**
   * A container is hidden while it is not shown, whichever hide() (a subclass's too) hid it.
   */
  public boolean isHidden() {
    return !isVisible();
  }

  /**
   * A locked container takes no touch.
   */
  public boolean isLocked() {
    return getTouchable() == Touchable.disabled;
  }

  public void setDimensions(float width, float height) {
    setSize(width, height);
  }

  /**
   * Lays the container out again at once, after a child was shown or hidden.
   */
  public void optimize() {
    invalidateHierarchy();
    validate();
  }

  /**
   * Brings a pooled container back to its shown state before it is handed out again.
   */
  public void refreshBeforeUse() {
    clearActions();
    show();
  }

  // ---------------------------------------------------------------- attaching to an actor

  private Actor attachedTo;

  private RelativePosition attachPosition;

  /**
   * Keeps the container beside the target, on the given side of it, wherever the container's
   * parent is: centred on that side, or at that corner.
   */
  public void attach(Actor target, RelativePosition position) {
    attachedTo = target;
    attachPosition = position;
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    if (attachedTo != null && getParent() != null) {
      String side = attachPosition.name();
      float w = attachedTo.getWidth(), h = attachedTo.getHeight();
      Vector2 point = new Vector2(side.contains("LEFT") ? 0 : side.contains("RIGHT") ? w : w / 2,
          side.startsWith("TOP") ? h : side.startsWith("BOTTOM") ? 0 : h / 2);
      getParent().stageToLocalCoordinates(attachedTo.localToStageCoordinates(point));
      // Above or below the target the container is centred on the point; beside it, it is
      // centred vertically.
      setX(side.contains("LEFT") ? point.x - getWidth() : side.contains("RIGHT") ? point.x : point.x - getWidth() / 2);
      setY(side.startsWith("TOP") ? point.y : side.startsWith("BOTTOM") ? point.y - getHeight() : point.y - getHeight() / 2);
    }
  }

  /**
   * Marks the deferred content as built; subclasses build it before calling this.
   */
  public void lazyInitialize() {
    lazyInitialized = true;
  }

  public boolean isLazyInitialized() {
    return lazyInitialized;
  }

  /**
   * Aligns the table's content by a position relative to the container.
   */
  public Table align(RelativePosition position) {
    switch (position) {
      case TOPLEFT:
        return top().left();
      case TOPRIGHT:
        return top().right();
      case TOP:
      case TOPCENTER:
        return top();
      case BOTTOMLEFT:
        return bottom().left();
      case BOTTOMRIGHT:
        return bottom().right();
      case BOTTOM:
      case BOTTOMCENTER:
        return bottom();
      case LEFTCENTER:
      case LEFT:
        return left();
      case RIGHTCENTER:
      case RIGHT:
        return right();
      default:
        return center();
    }
  }

  // ---------------------------------------------------------------- labels and images

  private static String translate(String text, boolean isI18OnInGame) {
    return isI18OnInGame ? Utility.getMainGame().getTranslation(text) : text;
  }

  public Cell<Label> addLabel(String text, Label.LabelStyle style) {
    return addLabel(text, style, false);
  }

  /**
   * With isI18OnInGame, the text is taken as a translation key.
   */
  public Cell<Label> addLabel(String text, Label.LabelStyle style, boolean isI18OnInGame) {
    return add(new Label(translate(text, isI18OnInGame), style));
  }

  public Cell<Label> addLabel(String text, Label.LabelStyle style, IWidgetId widgetId) {
    return addLabel(text, style, widgetId, false);
  }

  public Cell<Label> addLabel(String text, Label.LabelStyle style, IWidgetId widgetId, boolean isI18OnInGame) {
    Label label = new Label(translate(text, isI18OnInGame), style);
    register(widgetId, label);
    return add(label);
  }

  /**
   * A label named after the widget id whose clicks go to the listener.
   */
  public Cell<ClickLabel> addClickLabel(String text, Label.LabelStyle style, IWidgetId widgetId, IClickListener listener) {
    ClickLabel label = new ClickLabel(text, style, widgetId.getName());
    label.setListener(listener);
    label.addListener(new BaseClickListener(listener));
    return add(label);
  }

  /**
   * A table of the icon followed by the text; changeTextInTextImage changes the text.
   */
  public Cell<Table> addTextImage(BaseUiAsset icon, String text, Label.LabelStyle style) {
    Table textImage = new Table();
    textImage.add(new TextureAssetImage(icon));
    textImage.add(new Label(text, style));
    return add(textImage);
  }

  /**
   * Sets the text of the first label in the cell's table.
   */
  public void changeTextInTextImage(Cell cell, String text) {
    for (Actor actor : ((Table) cell.getWidget()).getChildren()) {
      if (actor instanceof Label) {
        ((Label) actor).setText(text);
        return;
      }
    }
  }

  public Cell<TextureAssetImage> addImage(BaseUiAsset asset) {
    return add(new TextureAssetImage(asset));
  }

  /**
   * With isRequired, the container is not drawn until the image's asset is loaded.
   */
  public Cell<TextureAssetImage> addImage(BaseUiAsset asset, boolean isRequired) {
    if (isRequired) {
      setRequiredAsset(asset.getAsset());
    }
    return addImage(asset);
  }

  /**
   * The image's cell is the asset's size times the scale factors.
   */
  public Cell<TextureAssetImage> addImage(BaseUiAsset asset, float scaleX, float scaleY) {
    return addImage(asset).size(asset.getWidth() * scaleX, asset.getHeight() * scaleY);
  }

  public Cell<TextureAssetImage> addImage(TextureAssetImage image) {
    return add(image);
  }

  public Cell<TextureAssetImage> addScaledImage(TextureAsset asset, float scale) {
    return add(new TextureAssetImage(asset)).size(asset.getWidth() * scale, asset.getHeight() * scale);
  }

  /**
   * Shows the default asset until the asset is loaded.
   */
  public Cell<TextureAssetImage> addTextureAssetImage(TextureAsset asset, TextureAsset defaultAsset) {
    return add(new TextureAssetImage(asset, defaultAsset, true));
  }

  public Cell<TextureAssetImage> addImage(BaseUiAsset asset, IWidgetId widgetId) {
    TextureAssetImage image = new TextureAssetImage(asset);
    register(widgetId, image);
    return add(image);
  }

  // ---------------------------------------------------------------- buttons

  /**
   * Names the button after the widget id and reports its clicks to this container's listener.
   */
  private void prepareButton(Button button, IWidgetId widgetId) {
    register(widgetId, button);
    button.addListener(new BaseClickListener(this));
  }

  private Cell<TransformableButton> addTransformableButton(Button button, IWidgetId widgetId, Size size, IClickEffect effect) {
    prepareButton(button, widgetId);
    TransformableButton transformableButton = effect == null ? new TransformableButton(button, size) : new TransformableButton(button, size, effect);
    if (widgetId != null) {
      buttons.put(widgetId, transformableButton);
    }
    return add(transformableButton);
  }

  private Button.ButtonStyle buttonStyle(BaseUiAsset up, BaseUiAsset down) {
    Button.ButtonStyle style = new Button.ButtonStyle();
    style.up = up.getDrawable();
    style.down = down == null ? null : down.getDrawable();
    return style;
  }

  public Cell<TransformableButton> addButton(BaseUiAsset up, IWidgetId widgetId) {
    return addButton(up, up, widgetId);
  }

  public Cell<TransformableButton> addButton(BaseUiAsset up, BaseUiAsset down, IWidgetId widgetId) {
    setRequiredAsset(up.getAsset());
    if (down != null) {
      setRequiredAsset(down.getAsset());
    }
    return addTransformableButton(new Button(buttonStyle(up, down)), widgetId, null, null);
  }

  /**
   * A button that stays down once clicked, showing the checked asset, until clicked again.
   */
  public Cell<TransformableButton> addCheckableButton(BaseUiAsset up, BaseUiAsset checked, IWidgetId widgetId) {
    setRequiredAsset(up.getAsset(), checked.getAsset());
    Button.ButtonStyle style = new Button.ButtonStyle();
    style.up = up.getDrawable();
    style.checked = checked.getDrawable();
    return addTransformableButton(new Button(style), widgetId, null, null);
  }

  private TextButton.TextButtonStyle textButtonStyle(TextButton.TextButtonStyle style, Drawable up, Drawable down, boolean checkable) {
    TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(style);
    if (up != null) {
      buttonStyle.up = up;
    }
    if (down != null) {
      buttonStyle.down = down;
      if (checkable) {
        buttonStyle.checked = down;
      }
    }
    return buttonStyle;
  }

  /**
   * The text is translated when the game's translation is on.
   */
  public Cell<TransformableButton> addTextButton(BaseUiAsset up, IWidgetId widgetId, String text, TextButton.TextButtonStyle style) {
    return addTextButton(up, widgetId, text, style, Utility.getMainGame().isI18On());
  }

  public Cell<TransformableButton> addTextButton(BaseUiAsset up, IWidgetId widgetId, String text, TextButton.TextButtonStyle style, boolean isI18OnInGame) {
    return addTextButton(up, up, widgetId, text, style, isI18OnInGame);
  }

  public Cell<TransformableButton> addTextButton(BaseUiAsset up, BaseUiAsset down, IWidgetId widgetId, String text, TextButton.TextButtonStyle style) {
    return addTextButton(up, down, widgetId, text, style, Utility.getMainGame().isI18On());
  }

  public Cell<TransformableButton> addTextButton(Size size, BaseUiAsset up, IWidgetId widgetId, String text, TextButton.TextButtonStyle style) {
    return addTextButton(size, up, up, widgetId, text, style, Utility.getMainGame().isI18On());
  }

  public Cell<TransformableButton> addTextButton(BaseUiAsset up, BaseUiAsset down, IWidgetId widgetId, String text, TextButton.TextButtonStyle style,
      boolean isI18OnInGame) {
    return addTextButton(null, up, down, widgetId, text, style, isI18OnInGame);
  }

  public Cell<TransformableButton> addTextButton(Size size, BaseUiAsset up, BaseUiAsset down, IWidgetId widgetId, String text,
      TextButton.TextButtonStyle style, boolean isI18OnInGame) {
    setRequiredAsset(up.getAsset());
    if (down != null) {
      setRequiredAsset(down.getAsset());
    }
    return addTextButton(size, up.getDrawable(), down == null ? null : down.getDrawable(), widgetId, text, style, isI18OnInGame, false);
  }

  public Cell<TransformableButton> addTextButton(Size size, Drawable up, Drawable down, IWidgetId widgetId, String text, TextButton.TextButtonStyle style,
      boolean isI18OnInGame, boolean checkable) {
    return addTextButton(null, size, up, down, widgetId, text, style, isI18OnInGame, checkable);
  }

  /**
   * The click effect may be null, for the global one. With a size, the button is sized to it.
   */
  public Cell<TransformableButton> addTextButton(IClickEffect effect, Size size, Drawable up, Drawable down, IWidgetId widgetId, String text,
      TextButton.TextButtonStyle style, boolean isI18OnInGame, boolean checkable) {
    TextButton.TextButtonStyle buttonStyle = textButtonStyle(style, up, down, checkable);
    // Clicks fall through the transparent pixels of an asset's drawable.
    TextButton button = new CustomDisablingTextButton(size, text, buttonStyle, isI18OnInGame, buttonStyle.up instanceof CoreDrawable);
    return addTransformableButton(button, widgetId, size, effect);
  }

  /**
   * A text button with the icon, scaled by the factors, before its text.
   */
  public Cell<TransformableButton> addIconButton(IClickEffect effect, BaseUiAsset up, IWidgetId widgetId, String text, TextButton.TextButtonStyle style,
      BaseUiAsset icon, float iconScaleX, float iconScaleY, boolean isI18OnInGame) {
    setRequiredAsset(up.getAsset());
    IconButton button = new IconButton(text, textButtonStyle(style, up.getDrawable(), null, false), widgetId.getName(), icon, iconScaleX, iconScaleY,
        isI18OnInGame);
    return addTransformableButton(button, widgetId, null, effect);
  }

  /**
   * A plain text button with no click effect around it.
   */
  public Cell<TextButton> addTextButtonWithoutTransformation(Size size, BaseUiAsset up, BaseUiAsset down, IWidgetId widgetId, String text,
      TextButton.TextButtonStyle style, boolean isI18OnInGame) {
    setRequiredAsset(up.getAsset());
    if (down != null) {
      setRequiredAsset(down.getAsset());
    }
    TextButton button = new TextButton(translate(text, isI18OnInGame), textButtonStyle(style, up.getDrawable(), down == null ? null : down.getDrawable(), false));
    prepareButton(button, widgetId);
    if (widgetId != null) {
      buttons.put(widgetId, button);
    }
    Cell<TextButton> cell = add(button);
    if (size != null) {
      cell.width(size.getWidth()).height(size.getHeight());
    }
    return cell;
  }

  /**
   * The cell of the actor named by the widget id, in the table that holds it: for a button added
   * here, the cell of the inner button in its click effect wrapper.
   */
  public Cell getCell(IWidgetId widgetId) {
    Actor actor = findActor(widgetId.getName());
    return actor != null && actor.getParent() instanceof Table ? ((Table) actor.getParent()).getCell(actor) : null;
  }

  /**
   * The button added under this id, as it sits in this container (with its click effect wrapper),
   * so getCell(getButton(widgetId)) is its cell here.
   */
  public Actor getButton(IWidgetId widgetId) {
    return buttons.get(widgetId);
  }

  public void disableButton(IWidgetId widgetId) {
    setButtonDisabled(widgetId, true);
  }

  public void enableButton(IWidgetId widgetId) {
    setButtonDisabled(widgetId, false);
  }

  public void configureButton(IWidgetId widgetId, boolean enabled) {
    setButtonDisabled(widgetId, !enabled);
  }

  private void setButtonDisabled(IWidgetId widgetId, boolean disabled) {
    Actor button = buttons.get(widgetId);
    if (button instanceof TransformableButton) {
      if (disabled) {
        ((TransformableButton) button).disable();
      } else {
        ((TransformableButton) button).enable();
      }
    } else if (button instanceof Button) {
      ((Button) button).setDisabled(disabled);
      button.setTouchable(disabled ? Touchable.disabled : Touchable.enabled);
    }
  }

  public void dispose() {
    clear();
    buttons.clear();
    requiredAssets.clear();
    listener = null;
  }

}
