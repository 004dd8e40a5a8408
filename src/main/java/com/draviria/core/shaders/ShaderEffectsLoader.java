/*
 * Builds shader effect helpers from an effect type or a base shader name and hands each one the
 * sprite batch held by a single shared loader. Both getShaderEffectHelper overloads go through
 * createShaderEffectHelper, which picks the helper class for the effect, applies a run time if one
 * is given, then runs initSetup. The loader must be created through getInstance before helpers are
 * requested, and onExit drops it so the next getInstance call can bind a different batch.
 */
package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ShaderEffectsLoader 
{
	/**
	 * The lowercased constant names double as base shader names, so LERP_BLUR maps to "lerp_blur"
	 * in the enum overload.
	 */
	public enum ShaderEffect
	{
		BLOOM,
		BLUR,
		LERP_BLUR,
		DARKNESS,
		GLOW,
		TOOL_ABLE_SHADERS_START,
		VIGNETTE,
		BLOOM_SINGLE_PASS,
		TINT_ACTOR,
		SWAY_ACTOR,
		SEA,
		COLOR_MIX
	}

	private static ShaderEffectsLoader shaderEffectsLoader = null;
	
	private SpriteBatch gameSpriteBatch = null;
	private ShaderEffectsLoader(SpriteBatch gameSpriteBatch)
	{
		this.gameSpriteBatch = gameSpriteBatch;
	}
	
	/**
	 * Only the first call's batch is kept; later arguments are ignored until onExit clears the
	 * instance.
	 */
	public static ShaderEffectsLoader getInstance(SpriteBatch gameSpriteBatch)
	{
		if (shaderEffectsLoader == null)
		{
			shaderEffectsLoader = new ShaderEffectsLoader(gameSpriteBatch);
		}
		return shaderEffectsLoader;
	}
	
	/**
	 * Get the helper for the given shader effect that is to be applied to the underlying
	 * shapes.
	 * 
	 * @param originalObject	The original object
	 * @param shaderEffect	The shader to apply to the object.
	 * @param timeDuration	The time duration the shader effect should run.
	 * @return the shader effect helper
	 */
	public BaseShaderEffectHelper getShaderEffectHelper (IShaderRenderedObject originalObject, ShaderEffectsLoader.ShaderEffect shaderEffect, float timeDuration, ShaderFBOAttribute fboParam)
	{
		// The base name comes from the enum name, e.g. COLOR_MIX gives "color_mix", so that shader
		// must exist under that name.
		BaseShaderEffectHelper shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, shaderEffect.name().toLowerCase(), timeDuration, fboParam);
		shaderHelper.setGameSpriteBatch(gameSpriteBatch);
		return shaderHelper;
	}
	
	/**
	 * Get the helper for the given shader effect that is to be applied to the underlying
	 * shapes.
	 * 
	 * @param originalObject	The original object
	 * @param baseShaderName	The base name for the shader.
	 * @param timeDuration	The time duration the shader effect should run.
	 * @return the shader effect helper, or null if the name matches no effect
	 */
	public BaseShaderEffectHelper getShaderEffectHelper (IShaderRenderedObject originalObject, String baseShaderName, float timeDuration, ShaderFBOAttribute fboParam)
	{
		ShaderEffectsLoader.ShaderEffect shaderEffect = null;
		BaseShaderEffectHelper shaderHelper = null;
		
		// Null, empty or whitespace-only names return null without creating anything.
		if (baseShaderName == null || baseShaderName.trim().length() <= 0)
		{
			return shaderHelper;
		}
		
		// Matching is by prefix in this fixed order, so a name such as "vignette_soft" resolves to
		// VIGNETTE. GLOW and SEA are never matched here, and an unmatched name returns null.
		if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.VIGNETTE.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.VIGNETTE;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.COLOR_MIX.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.COLOR_MIX;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.BLOOM_SINGLE_PASS.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.BLOOM_SINGLE_PASS;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.BLOOM.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.BLOOM;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.BLUR.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.BLUR;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.LERP_BLUR.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.LERP_BLUR;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.DARKNESS.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.DARKNESS;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.TINT_ACTOR.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.TINT_ACTOR;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		else if (baseShaderName.startsWith(ShaderEffectsLoader.ShaderEffect.SWAY_ACTOR.name().toLowerCase()))
		{
			shaderEffect = ShaderEffectsLoader.ShaderEffect.SWAY_ACTOR;
			shaderHelper = createShaderEffectHelper(originalObject, shaderEffect, baseShaderName, timeDuration, fboParam);
		}
		// The batch is set only when a helper was built, since unmatched names leave it null.
		if (shaderHelper != null)
		{
			shaderHelper.setGameSpriteBatch(gameSpriteBatch);
		}
		return shaderHelper;
	}
	
	private BaseShaderEffectHelper createShaderEffectHelper (IShaderRenderedObject origObject, ShaderEffectsLoader.ShaderEffect effect, String shaderBaseName, float timeDuration, ShaderFBOAttribute fboParam)
	{
		BaseShaderEffectHelper shaderHelper = null;
		switch (effect)
		{
		case VIGNETTE:
			shaderHelper = new VignetteEffectHelper(shaderBaseName, fboParam, origObject);
			break;
			
		case BLOOM:
			shaderHelper = new BloomEffectHelper(shaderBaseName, fboParam, origObject);
			break;

		case BLUR:
			shaderHelper = new BlurEffectHelper(shaderBaseName, fboParam, origObject);
			break;
			
		case LERP_BLUR:
			shaderHelper = new LerpBlurEffectHelper(shaderBaseName, fboParam, origObject);
			break;

		case DARKNESS:
			shaderHelper = new DarknessLightUpEffectShader(shaderBaseName, fboParam, origObject);
			break;

		case GLOW:
			shaderHelper = new GlowEffectHelper(shaderBaseName, fboParam, origObject);
			break;

		case BLOOM_SINGLE_PASS:
			shaderHelper = new BloomSinglePassEffectsHelper (shaderBaseName, fboParam, origObject);
			break;
			
		case TINT_ACTOR:
			shaderHelper = new TintActorEffectsHelper(shaderBaseName, fboParam, origObject);
			break;
			
		case SWAY_ACTOR:
			shaderHelper = new SwayActorEffectHelper(shaderBaseName, fboParam, origObject);
			break;

		case SEA:
			shaderHelper = new WaterEffectsHelper(shaderBaseName, fboParam, origObject);
			break;
		case COLOR_MIX:
			shaderHelper = new ColorMixEffectHelper(shaderBaseName, fboParam, origObject);
			break;

		default:
			break;
		}

		// A zero or negative duration leaves the helper untimed, as its constructor set it, so the
		// effect runs until stopped.
		if (timeDuration > 0)
		{
			shaderHelper.setEffectTimeDuration(timeDuration);
		}
		// initSetup runs after the duration is set, so timing starts from zero; for the darkness
		// helper it also switches the effect on.
		shaderHelper.initSetup();
		return shaderHelper;
	}
	
	/**
	 * Clears the shared loader so the next getInstance call builds a new one with its own batch.
	 */
	public static void onExit ()
	{
		if (shaderEffectsLoader != null)
		{
			shaderEffectsLoader = null;
		}
	}
}
