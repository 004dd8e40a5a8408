/*
 * Draws a progress bar whose tiled fill grows from one edge (LEFT, RIGHT, DOWN or UP) inside a
 * fill area that is padded into the bar's own bounds. Both constructors go through
 * initializeProgressBar. It resolves any negative geometry arguments, nests progressTable in this
 * container with padding, and places fillTable next to an empty expanding cell that pins the fill
 * to its starting edge. refreshProgress clamps the value, turns it into a ratio of the fill area
 * and resizes the drawable, fillTable and fillTableCell along the growth axis. updateProgress does
 * the same and also notifies the optional listener, so fillTableCell and the fill sizes must be
 * set up before any refresh.
 */
package com.draviria.core.ui.view.progressbar;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actors.IProgressUpdateListener;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.drawables.CoreTiledDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.utility.enums.Direction;

public class DirectionalProgressBar extends Container implements IProgressBar {

	private Direction beginDirection;
	private float minimumValue = 0;
	private float maximumValue = 100;
	private float currentValue;
	private float fillAreaWidth;
	private float fillAreaHeight;
	private float fillStartX;
	private float fillStartY;
	private CoreDrawable bgDrawable;
	private CoreTiledDrawable fillAreaDrawable;
	private Container fillTable;
	private Cell<Container> fillTableCell;
	private Container progressTable;

	private IProgressUpdateListener progressUpdateListener = null;

	/**
	 * initializeProgressBar reads getWidth and getHeight, so the superclass constructor must size
	 * the container before it runs.
	 */
	public DirectionalProgressBar(Direction barBeginDirection, CoreDrawable bgDrawable, CoreTiledDrawable fillDrawable, float fillStartX, float fillStartY, float fillWidth, float fillHeight,
			float minValue, float maxValue, float currentValue) {
		super(bgDrawable);
		this.bgDrawable = bgDrawable;
		initializeProgressBar(barBeginDirection, fillDrawable, fillStartX, fillStartY, fillWidth, fillHeight, minValue, maxValue, currentValue);
	}

	/**
	 * Passing -1 for both start coordinates lets initializeProgressBar work them out for the
	 * chosen direction.
	 */
	public DirectionalProgressBar(Direction barBeginDirection, CoreTiledDrawable fillDrawable, float fillWidth, float fillHeight, float minValue, float maxValue, float currentValue) {
		super(fillWidth, fillHeight);
		initializeProgressBar(barBeginDirection, fillDrawable, -1, -1, fillWidth, fillHeight, minValue, maxValue, currentValue);
	}

	/**
	 * Only LEFT bars resize; for example, a 200-wide bar with a 180-wide fill set to 300 gets a
	 * 280-wide fill. The parent Table's cell is updated as well, and refreshProgress reapplies the
	 * current ratio to the new fill width.
	 */
	public void setProgressBarWidth(float totalWidth) {
		switch (beginDirection) {
		case LEFT:
			// The right padding stays applied, so the fill area changes by the same amount as the bar.
			fillAreaWidth += totalWidth - getWidth();
			setWidth(totalWidth);
			if (getParent() != null && getParent() instanceof Table) {
				Table temp = (Table) getParent();
				temp.getCell(this).width(totalWidth);
			}
			bgDrawable.setTotalWidth(totalWidth);
			break;
		case RIGHT:
			throw new RuntimeException("Alex: Not handled for Right ProgressBar.Confused with parameterized constructors.");
		default:
		}
		invalidate();
		refreshProgress(currentValue);
	}

	/**
	 * A negative fill argument means it is derived from the container size. For LEFT with a 200x40
	 * bar, fillStartX 10 and fillWidth -1, the fill becomes 190 wide. For RIGHT, fillStartX marks
	 * the fill's right edge, and for UP, fillStartY marks its top edge.
	 */
	public void initializeProgressBar(Direction barBeginDirection, CoreTiledDrawable fillDrawable, float fillStartX, float fillStartY, float fillWidth, float fillHeight, float minValue,
			float maxValue, float currentValue) {
		this.beginDirection = barBeginDirection;
		float totalWidth = getWidth(), totalHeight = getHeight();
		switch (beginDirection) {
		case LEFT:
			if (fillStartX < 0) {
				fillStartX = 0;
			}
			if (fillStartY < 0) {
				fillStartY = 0;
			}
			if (fillWidth < 0) {
				fillWidth = totalWidth - fillStartX;
			}
			if (fillHeight < 0) {
				fillHeight = totalHeight - fillStartY;
			}
			break;
		case RIGHT:
			if (fillWidth < 0) {
				fillWidth = fillStartX;
			}
			if (fillHeight < 0) {
				fillHeight = totalHeight - fillStartY;
			}
			if (fillStartX < 0) {
				fillStartX = fillWidth;
			}
			if (fillStartY < 0) {
				fillStartY = 0;
			}
			break;
		case DOWN:
			if (fillWidth < 0) {
				fillWidth = totalWidth - fillStartX;
			}
			if (fillHeight < 0) {
				fillHeight = totalHeight - fillStartY;
			}
			if (fillStartX < 0) {
				fillStartX = 0;
			}
			if (fillStartY < 0) {
				fillStartY = 0;
			}
			break;
		case UP:
			if (fillWidth < 0) {
				fillWidth = totalWidth - fillStartX;
			}
			if (fillHeight < 0) {
				fillHeight = fillStartY;
			}
			if (fillStartX < 0) {
				fillStartX = 0;
			}
			if (fillStartY < 0) {
				fillStartY = fillHeight;
			}
			break;
		default:
			break;
		}
		this.fillAreaWidth = fillWidth;
		fillAreaHeight = fillHeight;
		this.fillStartX = fillStartX;
		this.fillStartY = fillStartY;
		progressTable = new Container(fillAreaWidth, fillAreaHeight);
		fillAreaDrawable = fillDrawable;
		fillAreaDrawable.setTotalWidth(fillAreaWidth);
		fillAreaDrawable.setTotalHeight(fillAreaHeight);
		fillTable = new Container(fillAreaDrawable);
		fillTable.setWidth(fillAreaWidth);
		fillTable.setHeight(fillAreaHeight);
		switch (beginDirection) {
		case LEFT:
			progressTable.left().bottom();
			// The four paddings frame the fill area exactly: with width 200, start 10 and fill
			// 180, padRight is 200 - 10 - 180 = 10.
			add(progressTable).expand().left().bottom().padLeft(this.fillStartX).padBottom(this.fillStartY).padRight(totalWidth - this.fillStartX - fillAreaWidth)
					.padTop(totalHeight - this.fillStartY - fillAreaHeight);
			fillTableCell = progressTable.add(fillTable).left();
			// The empty cell takes the leftover width, so the fill stays on the left as it
			// narrows.
			progressTable.add().expandX();
			break;

		case RIGHT:
			progressTable.right().bottom();
			add(progressTable).expand().right().bottom().padRight(totalWidth - this.fillStartX).padBottom(this.fillStartY).padLeft(this.fillStartX - this.fillAreaWidth)
					.padTop(totalHeight - this.fillStartY - fillAreaHeight);
			// The empty cell comes first here, which pushes the fill to the right edge.
			progressTable.add().expandX();
			fillTableCell = progressTable.add(fillTable).right();
			break;

		case DOWN:
			progressTable.left().bottom();
			add(progressTable).expand().left().bottom().padLeft(this.fillStartX).padBottom(this.fillStartY).padRight(totalWidth - this.fillStartX - fillAreaWidth)
					.padTop(totalHeight - this.fillStartY - fillAreaHeight);
			// The empty row above takes the leftover height, so the fill grows up from the bottom.
			progressTable.add().expandY();
			progressTable.row();
			fillTableCell = progressTable.add(fillTable).bottom();
			break;

		case UP:
			progressTable.left().top();
			add(progressTable).expand().left().top().padLeft(this.fillStartX).padBottom(this.fillStartY - fillAreaHeight).padRight(totalWidth - this.fillStartX - fillAreaWidth)
					.padTop(totalHeight - this.fillStartY);
			// The fill sits in the top row with the expanding row below it, so it grows downward
			// from the top.
			fillTableCell = progressTable.add(fillTable).top();
			progressTable.row();
			progressTable.add().expandY();
			break;
		default:
			break;
		}
		initialize(minValue, maxValue);
		// The listener field is still null here, so this first update only draws the fill.
		updateProgress(currentValue);
	}

	@Override
	public float getCurrentProgressValue() {
		return currentValue;
	}

	/**
	 * Both initialize overloads only store the bounds; the fill is not redrawn until the next
	 * refreshProgress or updateProgress.
	 */
	@Override
	public void initialize(int minValue, int maxValue) {
		this.minimumValue = minValue;
		this.maximumValue = maxValue;
	}

	public void initialize(float minValue, float maxValue) {
		this.minimumValue = minValue;
		this.maximumValue = maxValue;
	}

	/**
	 * Clamps the value into the range from minimum to maximum. For example, with min 0, max 100,
	 * value 25 and fillAreaWidth 180, the ratio is 0.25 and the fill is 45 wide. When min equals
	 * max, the bar shows full.
	 */
	public void refreshProgress(float value) {
		if (value < minimumValue)
			value = minimumValue;
		if (value >= maximumValue)
			value = maximumValue;
		currentValue = value;
		float ratio;
		if (minimumValue == maximumValue) {
			ratio = 1f;
		} else {
			ratio = (currentValue - minimumValue) / (maximumValue - minimumValue);
		}
		if (value != 0 && ratio < 0) {
			ratio = 0;
		}
		switch (beginDirection) {
		case LEFT:
		case RIGHT:
			fillAreaDrawable.setTotalWidth(fillAreaWidth * ratio);
			fillTable.setWidth(fillAreaWidth * ratio);
			// The cell's size is what the enclosing table lays out, so it is set along with the
			// actor and the drawable.
			fillTableCell.width(fillAreaWidth * ratio);
			break;
		case DOWN:
		case UP:
			fillAreaDrawable.setTotalHeight(fillAreaHeight * ratio);
			fillTable.setHeight(fillAreaHeight * ratio);
			fillTableCell.height(fillAreaHeight * ratio);
			break;
		default:
		}
		progressTable.invalidate();
	}

	@Override
	public void updateProgress(float value) {
		refreshProgress(value);

		if (progressUpdateListener != null) {
			progressUpdateListener.updateProgress(this, currentValue);
		}
	}

	@Override
	public void updateProgressBy(float deltaValue) {
		updateProgress(currentValue + deltaValue);
	}

	public float getMinimumValue() {
		return minimumValue;
	}

	public float getMaximumValue() {
		return maximumValue;
	}

	public float getFillAreaWidth() {
		return fillAreaWidth;
	}

	public float getFillAreaHeight() {
		return fillAreaHeight;
	}

	public CoreTiledDrawable getFillAreaDrawable() {
		return fillAreaDrawable;
	}

	public float getFillStartX() {
		return fillStartX;
	}

	public float getFillStartY() {
		return fillStartY;
	}

	@Override
	public Direction getBeginDirection() {
		return beginDirection;
	}

	public Container getFillTable() {
		return fillTable;
	}

	@Override
	public float getMinWidth() {
		return getWidth();
	}

	@Override
	public float getMinHeight() {
		return getHeight();
	}

	public void setProgressUpdateListener(IProgressUpdateListener progressUpdateListener) {
		this.progressUpdateListener = progressUpdateListener;
	}

}
