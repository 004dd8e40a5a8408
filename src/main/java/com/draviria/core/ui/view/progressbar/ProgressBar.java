/*
 * Draws a horizontal bar from a left cap, one or two fill images and an optional right cap, all
 * laid out in an inner table, and turns numeric values into pixel widths for the fill cells. Each
 * full constructor builds the images and computes totalChunks, the width left for fill once the
 * caps and left shadow are taken off. It then calls initialize, so the fill cells exist before
 * updateProgress first writes to them. The many short constructors only forward default arguments
 * to the two full constructors. updateProgress is the one place that resizes the fills, toggles
 * visibility and refreshes the optional label that addValueLabel sets up with the shared prefix,
 * offset and denominator fields.
 */
package com.draviria.core.ui.view.progressbar;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;

public class ProgressBar extends Container
{
	private Label valueLabel;

	/**
	 * totalChunks is the fill span in unscaled pixels; updateProgress maps
	 * minimumValue..maximumValue linearly onto 0..totalChunks.
	 */
	private long minimumValue = 0, maximumValue = 100, totalChunks = 0;

	/**
	 * Added to both the shown value and the shown maximum in the label text, but never to the fill
	 * width.
	 */
	private int offset = 0;

	private String prefix = "";

	private boolean showDenominator = false;

	/**
	 * Holds the first value exactly as passed to updateProgress, unclamped; updateProgressBy
	 * builds on it and the label displays it.
	 */
	private float lastValue = 0.0f;

	private int lastProgress = 0;

	/**
	 * Inner table holding the caps and fills in left-to-right order; updateProgress hides it when
	 * there is nothing to show.
	 */
	private Container progressTable = new Container();
	private Cell<Table> progressTableCell;

	private TextureAssetImage leftCurve, firstMidLevel, secondMidLevel;

	/**
	 * Widths of these cells are rewritten on every updateProgress call; secondFillCell stays null
	 * when no second fill asset is given.
	 */
	private Cell<Image> firstFillCell, secondFillCell;

	private TextureAssetImage rightCurve;

	/**
	 * Takes a plain background width instead of a background asset, so Container gets no
	 * background and backgroundWidth alone sets the fill span.
	 */
	public ProgressBar(int backgroundWidth, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, float leftShadow, float topShadow, float scaleFactor, final boolean tileable)
	{
		progressTable.left();
		progressTableCell = add(progressTable);
		// The inner table is pinned top-left and pushed in by the shadow sizes times scaleFactor.
		progressTableCell.expand().left().top().padLeft(leftShadow * scaleFactor).padTop(topShadow * scaleFactor);

		leftCurve = new TextureAssetImage(progressBarLeftCurveAsset);
		firstMidLevel = new TextureAssetImage(progressBarFirstFillAsset)
		{
			@Override
			public void loadAsset()
			{
				// The tile flag is set before super.loadAsset() so it is already in place when the
				// texture loads; the second fill does the same.
				setTileable(tileable);
				super.loadAsset();
			}
		};
		if (progressBarSecondFillAsset != null)
		{
			secondMidLevel = new TextureAssetImage(progressBarSecondFillAsset)
			{
				@Override
				public void loadAsset()
				{
					setTileable(tileable);
					super.loadAsset();
				}
			};
		}

		// Example: width 300, left cap 20 and left shadow 4 give 276, and a 16-wide right cap
		// below brings it to 260. Asset widths here are used unscaled.
		totalChunks = (long) (backgroundWidth - progressBarLeftCurveAsset.getWidth() - leftShadow);

		progressTable.add(leftCurve).size(leftCurve.getWidth() * scaleFactor, leftCurve.getHeight() * scaleFactor);
		// Both fill cells share this scaled height, so the two fills line up.
		scaleHeight = firstMidLevel.getHeight() * scaleFactor;
		firstFillCell = progressTable.addImage(firstMidLevel).size(firstMidLevel.getWidth() * scaleFactor, scaleHeight).fill();

		if (secondMidLevel != null)
			secondFillCell = progressTable.addImage(secondMidLevel).size(firstMidLevel.getWidth() * scaleFactor, scaleHeight).fill();

		if (progressBarRightCurveAsset != null)
		{
			rightCurve = new TextureAssetImage(progressBarRightCurveAsset);
			totalChunks -= progressBarRightCurveAsset.getWidth();
			progressTable.addImage(rightCurve).size(rightCurve.getWidth() * scaleFactor, rightCurve.getHeight() * scaleFactor);
		}

		// Must follow the cell setup, because updateProgress writes to firstFillCell; it sets the
		// range to 0..100 and draws the minimum.
		initialize(0, 100);
		setTouchable(Touchable.disabled);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, float leftShadow, float topShadow, float scaleFactor, final boolean tileable)
	{
		// Same steps as the width-based constructor, except that Container receives the background
		// asset and its width sets the fill span.
		super(backgroundAsset);
		progressTable.left();
		progressTableCell = add(progressTable);
		progressTableCell.expand().left().top().padLeft(leftShadow * scaleFactor).padTop(topShadow * scaleFactor);

		leftCurve = new TextureAssetImage(progressBarLeftCurveAsset);
		firstMidLevel = new TextureAssetImage(progressBarFirstFillAsset)
		{
			@Override
			public void loadAsset()
			{
				setTileable(tileable);
				super.loadAsset();
			}
		};
		if (progressBarSecondFillAsset != null)
		{
			secondMidLevel = new TextureAssetImage(progressBarSecondFillAsset)
			{
				@Override
				public void loadAsset()
				{
					setTileable(tileable);
					super.loadAsset();
				}
			};
		}

		totalChunks = (long) (backgroundAsset.getWidth() - progressBarLeftCurveAsset.getWidth() - leftShadow);

		progressTable.add(leftCurve).size(leftCurve.getWidth() * scaleFactor, leftCurve.getHeight() * scaleFactor);
		scaleHeight = firstMidLevel.getHeight() * scaleFactor;
		firstFillCell = progressTable.addImage(firstMidLevel).size(firstMidLevel.getWidth() * scaleFactor, scaleHeight).fill();

		if (secondMidLevel != null)
			secondFillCell = progressTable.addImage(secondMidLevel).size(firstMidLevel.getWidth() * scaleFactor, scaleHeight).fill();

		if (progressBarRightCurveAsset != null)
		{
			rightCurve = new TextureAssetImage(progressBarRightCurveAsset);
			totalChunks -= progressBarRightCurveAsset.getWidth();
			progressTable.addImage(rightCurve).size(rightCurve.getWidth() * scaleFactor, rightCurve.getHeight() * scaleFactor);
		}

		initialize(0, 100);
		setTouchable(Touchable.disabled);
	}

	private float scaleHeight;

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstInitialValue, long secondInitialValue, float leftShadowWidth, float topShadowWidth, float scaleFactor, final boolean tileable)
	{
		// The delegated constructor already ran initialize(0, 100); the range is then replaced and
		// the given values are drawn.
		this(backgroundAsset, progressBarFirstFillAsset, progressBarSecondFillAsset, progressBarLeftCurveAsset, progressBarRightCurveAsset, leftShadowWidth, topShadowWidth, scaleFactor, tileable);

		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		updateProgress(firstInitialValue, secondInitialValue);
		setTouchable(Touchable.disabled);
	}

	public ProgressBar(int backgroundWidth, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstInitialValue, long secondInitialValue, float leftShadowWidth, float topShadowWidth, float scaleFactor, final boolean tileable)
	{
		this(backgroundWidth, progressBarFirstFillAsset, progressBarSecondFillAsset, progressBarLeftCurveAsset, progressBarRightCurveAsset, leftShadowWidth, topShadowWidth, scaleFactor, tileable);

		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		updateProgress(firstInitialValue, secondInitialValue);
		setTouchable(Touchable.disabled);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, boolean tileable)
	{
		// Single-fill shortcuts pass null for the second fill, so updateProgress skips the second
		// cell entirely.
		this(backgroundAsset, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, 0, 0, 0, 0, 0, 0, 1.0f, tileable);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset)
	{
		this(backgroundAsset, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, 0, 0, 0, 0, 0, 0, 1.0f, true);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstInitialValue, boolean tileable)
	{
		this(backgroundAsset, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, firstInitialValue, 0, 0, 0, 1.0f, tileable);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstInitialValue)
	{
		this(backgroundAsset, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, firstInitialValue, 0, 0, 0, 1.0f, true);
	}

	public ProgressBar(int backgroundWidth, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstInitialValue)
	{
		this(backgroundWidth, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, firstInitialValue, 0, 0, 0, 1.0f, true);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarValueAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long initialValue, float leftShadowWidth, float topShadowWidth, boolean tileable)
	{
		this(backgroundAsset, progressBarValueAsset, null, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, initialValue, 0, leftShadowWidth, topShadowWidth, 1.0f, tileable);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset)
	{
		this(backgroundAsset, progressBarFirstFillAsset, progressBarSecondFillAsset, progressBarLeftCurveAsset, progressBarRightCurveAsset, 0, 0, 1.0f, true);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstProgress, long secondProgress)
	{
		this(backgroundAsset, progressBarFirstFillAsset, progressBarSecondFillAsset, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, firstProgress, secondProgress, 0, 0);
	}

	public ProgressBar(BaseUiAsset backgroundAsset, BaseUiAsset progressBarFirstFillAsset, BaseUiAsset progressBarSecondFillAsset, BaseUiAsset progressBarLeftCurveAsset, BaseUiAsset progressBarRightCurveAsset, long minimumValue, long maximumValue, long firstProgress, long secondProgress, float leftShadowWidth, float topShadowWidth)
	{
		this(backgroundAsset, progressBarFirstFillAsset, progressBarSecondFillAsset, progressBarLeftCurveAsset, progressBarRightCurveAsset, minimumValue, maximumValue, firstProgress, secondProgress, leftShadowWidth, topShadowWidth, 1.0f, true);
	}

	public float getCurrentProgressValue()
	{
		return lastValue;
	}

	public void updateProgress(float value)
	{
		// The second value is 0, so with a minimum of 0 the second fill collapses to zero width.
		updateProgress(value, 0);
	}

	public void updateProgress(float firstValue, float secondValue)
	{
		{
			// Example: range 0..100, totalChunks 200, firstValue 30 gives 30/100*200 = 60 pixels.
			// The division is done in float, so a range where maximum equals minimum gives
			// infinity, later clamped, or NaN, which the cast turns into 0.
			long firstProgress = (long) ((firstValue - minimumValue) / (maximumValue - minimumValue) * totalChunks);
			if (firstProgress > totalChunks)
				firstProgress = totalChunks;
			firstFillCell.width(firstProgress);
			if (secondMidLevel != null)
			{
				long secondProgress = (long) ((secondValue - minimumValue) / (maximumValue - minimumValue) * totalChunks);
				if (secondProgress > totalChunks)
					secondProgress = totalChunks;
				// The second fill is drawn after the first, so it only covers the part beyond the
				// first value. With secondValue 50 in the example above, it maps to 100 pixels,
				// which leaves 40 pixels after the first fill's 60.
				secondProgress -= firstProgress;
				secondFillCell.width(secondProgress);
				// When the second value does not pass the first, the cell width is set to 0 so
				// secondMidLevel takes no space.
				if (secondProgress <= 0)
				{
					secondFillCell.width(0);
				} else
				{
					secondFillCell.setWidget(secondMidLevel);
				}
			}
		}
		// Cell widths changed, so the layout has to be recomputed up the hierarchy before the next
		// draw.
		progressTable.invalidateHierarchy();
		// The bar is hidden only when the first value is below the minimum and the second is not
		// positive. Note that the second value is compared with 0, not with the minimum.
		if (firstValue - minimumValue < 0 && secondValue <= 0)
		{
			progressTable.setVisible(false);
		} else
		{
			progressTable.setVisible(true);
		}

		lastValue = firstValue;

		if (valueLabel != null)
		{
			// Example: value 7.9 with offset 1 and maximum 10 shows "8/11", since the value is
			// cast to int before the offset is added.
			String text = prefix + ((int) getCurrentProgressValue() + offset);

			if (showDenominator)
			{
				text = text + "/" + ((long) getMaximumValue() + offset);
			}
			valueLabel.setText(text);
		}
	}

	public void updateProgressBy(float delta)
	{
		// Steps from the last first value only; the second value is reset to 0.
		updateProgress(lastValue + delta);
	}

	public void initialize(long minValue, long maxValue)
	{
		minimumValue = minValue;
		maximumValue = maxValue;
		// lastValue is reset here, but updateProgress sets it again to minValue right after.
		lastValue = 0;
		updateProgress(minValue);
	}

	public void addTopPad(float top)
	{
		// Adds to the shadow padding given at construction by replacing the top pad of the inner
		// table's cell.
		progressTableCell.padTop(top);
	}

	public void addPad(int top, int left, int bottom, int right)
	{
		progressTableCell.pad(top, left, bottom, right);
	}

	public long getMaximumValue()
	{
		return maximumValue;
	}

	public void setSecondMidLevelAplha(float alpha)
	{
		// Requires a second fill asset, because secondMidLevel is null otherwise. The right cap,
		// if present, gets the same alpha.
		secondMidLevel.getColor().a = alpha;

		if (rightCurve != null)
			rightCurve.getColor().a = alpha;
	}

	public void decreaseTotalChunks(long decreaseChunk)
	{
		// Shrinks the fill span; nothing is redrawn until the next updateProgress call.
		totalChunks -= decreaseChunk;
	}

	public void addValueLabel(LabelStyle levelLabelStyle, int addToValue, int xOffset, int yOffset)
	{
		// Defaults to showing the denominator with no prefix.
		addValueLabel(levelLabelStyle, addToValue, xOffset, yOffset, true, "");
	}

	public void addValueLabel(LabelStyle levelLabelStyle, int addToValue, int xOffset, int yOffset, boolean addDenominator, String prefix)
	{
		// Stored so that later updateProgress calls rebuild the text the same way.
		offset = addToValue;

		if (prefix == null)
			prefix = "";
		this.prefix = prefix;
		showDenominator = addDenominator;

		String text = prefix + ((int) getCurrentProgressValue() + addToValue);
		if (addDenominator)
		{
			text = text + "/" + ((long) getMaximumValue() + addToValue);
		}

		if (valueLabel != null)
		{
			// Any earlier label is removed first, so repeated calls leave only one label.
			removeActor(valueLabel);
		}
		valueLabel = new Label(text, levelLabelStyle);
		addActor(valueLabel);
		// Centered on the bar's width at the time of the call, then shifted by xOffset; yOffset is
		// an absolute y within the bar.
		valueLabel.setX((getWidth() - valueLabel.getWidth()) / 2 + xOffset);
		valueLabel.setY(yOffset);
	}
}
