/*
 * Draws a nine-patch whose edge strips and center are tiled at the scaled size of the middle cell
 * instead of being stretched. Border sizes come from the inherited getters, and the span between
 * the border columns and rows is filled with whole tiles plus one remainder strip. Tint and an
 * optional blending switch are applied to the batch before any patch is drawn, and blending is
 * turned back on at the end.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class CoreTiledNinePatchDrawable extends CoreNinePatchDrawable
{

	public CoreTiledNinePatchDrawable(final TextureAsset tAsset, final int left, final int right, final int top, final int bottom) 
	{
		super(tAsset, left, right, top, bottom);
	}

	public CoreTiledNinePatchDrawable(final TextureAsset... textureAssets)
	{
		super(textureAssets);
	}

	@Override
	protected void drawFromTextureRegions(final SpriteBatch batch, final float x, final float y, final float width, final float height) 
	{

		float leftWidth = getLeftWidth();
		float rightWidth = getRightWidth();
		float topHeight = getTopHeight();
		float bottomHeight = getBottomHeight();
		// Column and row boundaries: the corners take the border sizes, and everything between
		// these edges is the interior that gets tiled.
		float centerColumnX = x + leftWidth;
		float rightColumnX = x + width - rightWidth;
		float middleRowY = y + bottomHeight;
		float topRowY = y + height - topHeight;

		// The RGB of the tint replaces the batch color, while alpha is the batch alpha multiplied
		// by the tint alpha.
		if (color != null)
		{
			Color batchColor = batch.getColor();
			batch.setColor(color.r, color.g, color.b, batchColor.a * color.a);
		}

		// Blending is switched off only when the drawable does not ask for it, a tint is set, and
		// both the tint and the resulting batch alpha are fully opaque.
		if(!blending && batch.getColor().a == 1.0f && color != null && color.a == 1.0f)
		{
			batch.disableBlending();
		}

		final float middlePatchWidth = rightColumnX - centerColumnX;
		final float middlePatchHeight = topRowY - middleRowY;

		// The tile size is the middle cell size run through AssetConfig.scale, so low-res patches
		// tile at the same on-screen size as the others.
		final float originalMiddleWidth = AssetConfig.scale(middleWidth, isLowResPatch);
		final float originalMiddleHeight = AssetConfig.scale(middleHeight, isLowResPatch);

		// Whole tiles that fit, with the leftover strip computed below; for example, a 100-wide
		// interior with a 32-wide tile gives 3 tiles and a 4-wide remainder.
		final int repeatCountX = (int) (middlePatchWidth / originalMiddleWidth);
		final int repeatCountY = (int) (middlePatchHeight / originalMiddleHeight);

		final float remainingWidth = (middlePatchWidth - repeatCountX * originalMiddleWidth);
		final float remainingHeight = (middlePatchHeight - repeatCountY * originalMiddleHeight);

		// below ajustements to not draw padding pixels around image
		if (patches[TOP_LEFT] != null) batch.draw(patches[TOP_LEFT], x + padding, topRowY - padding, centerColumnX - x, y + height - topRowY);
		// Top edge: whole tiles across the interior width, then a final strip of remainingWidth.
		if (patches[TOP_CENTER] != null)
		{
			for (int i = 0; i < repeatCountX; i++)
			{
				batch.draw(patches[TOP_CENTER], centerColumnX + i * originalMiddleWidth, topRowY - padding, originalMiddleWidth, topHeight);
			}
			if (remainingWidth != 0)
			{
				// The end U of the remainder is interpolated by the fraction of a tile that is
				// left, so only part of the region is sampled; with U from 0 to 0.5 and 4 of 32
				// left, cutU2 is 0.0625.
				final float cutU2 = patches[TOP_CENTER].getU() + (patches[TOP_CENTER].getU2() - patches[TOP_CENTER].getU()) * remainingWidth / originalMiddleWidth;
				batch.draw(patches[TOP_CENTER].getTexture(), centerColumnX + (repeatCountX * originalMiddleWidth), topRowY - padding, remainingWidth, topHeight,
				patches[TOP_CENTER].getU(), patches[TOP_CENTER].getV2(), cutU2, patches[TOP_CENTER].getV());
			}
		}
		if (patches[TOP_RIGHT] != null) batch.draw(patches[TOP_RIGHT], rightColumnX - padding, topRowY - padding, x + width - rightColumnX, y + height - topRowY);
		// The side columns repeat only vertically, so they use repeatCountY and remainingHeight,
		// with widths fixed to the border widths.
		if (patches[MIDDLE_LEFT] != null)
		{
			for (int i = 0; i < repeatCountY; i++)
			{
				batch.draw(patches[MIDDLE_LEFT], x + padding, middleRowY + i * originalMiddleHeight, leftWidth, originalMiddleHeight);
			}
			if (remainingHeight != 0)
			{
				batch.draw(patches[MIDDLE_LEFT], x + padding, middleRowY + repeatCountY * originalMiddleHeight, leftWidth, remainingHeight);
			}
		}
		// Center grid: each full row draws whole tiles plus a trailing partial column, then one
		// partial row covers remainingHeight, and its last cell is partial in both directions.
		if (patches[MIDDLE_CENTER] != null)
		{
			for (int i = 0; i < repeatCountY; i++)
			{
				for (int j = 0; j < repeatCountX; j++)
				{
					batch.draw(patches[MIDDLE_CENTER], centerColumnX + j * originalMiddleWidth, middleRowY + i * originalMiddleHeight, originalMiddleWidth,
					originalMiddleHeight);
				}
				if (remainingWidth != 0)
				{
					batch.draw(patches[MIDDLE_CENTER], centerColumnX + (repeatCountX * originalMiddleWidth), middleRowY + i * originalMiddleHeight, remainingWidth,
					originalMiddleHeight);
				}
			}
			if (remainingHeight != 0)
			{
				for (int j = 0; j < repeatCountX; j++)
				{
					batch.draw(patches[MIDDLE_CENTER], centerColumnX + j * originalMiddleWidth, middleRowY + repeatCountY * originalMiddleHeight, originalMiddleWidth,
					remainingHeight);
				}
				if (remainingWidth != 0)
				{
					batch.draw(patches[MIDDLE_CENTER], centerColumnX + (repeatCountX * originalMiddleWidth), middleRowY + (repeatCountY * originalMiddleHeight),
					remainingWidth, remainingHeight);
				}
			}
		}
		if (patches[MIDDLE_RIGHT] != null)
		{
			for (int i = 0; i < repeatCountY; i++)
			{
				batch.draw(patches[MIDDLE_RIGHT], rightColumnX - padding, middleRowY + i * originalMiddleHeight, rightWidth, originalMiddleHeight);
			}
			if (remainingHeight != 0)
			{
				batch.draw(patches[MIDDLE_RIGHT], rightColumnX - padding, middleRowY + repeatCountY * originalMiddleHeight, rightWidth, remainingHeight);
			}
		}
		if (patches[BOTTOM_LEFT] != null) batch.draw(patches[BOTTOM_LEFT], x + padding, y + padding, centerColumnX - x, middleRowY - y);
		// The bottom edge mirrors the top edge, but its remainder draws the whole region into the
		// narrower strip instead of cropping UVs.
		if (patches[BOTTOM_CENTER] != null)
		{
			for (int i = 0; i < repeatCountX; i++)
			{
				batch.draw(patches[BOTTOM_CENTER], centerColumnX + i * originalMiddleWidth, y + padding, originalMiddleWidth, bottomHeight);
			}
			if (remainingWidth != 0)
			{
				batch.draw(patches[BOTTOM_CENTER], centerColumnX + (repeatCountX * originalMiddleWidth), y + padding, remainingWidth, bottomHeight);
			}
		}
		if (patches[BOTTOM_RIGHT] != null) batch.draw(patches[BOTTOM_RIGHT], rightColumnX - padding, y + padding, x + width - rightColumnX, middleRowY - y);

		// Blending is re-enabled whenever the drawable does not ask for it, so the batch is left
		// with blending on after this call.
		if(!blending)
		{
			batch.enableBlending();
		}
	}
}
