/*
 * Resolves a Typeface for a font family and a style text and caches the results at two levels.
 * getTypeface first checks a cache keyed by family and style, otherwise asks fetchTypeface for the
 * family's base typeface and derives the bold or italic variant with applyStyle. fetchTypeface
 * tries the Lottie FontAssetDelegate's fetchFont, then the delegate's asset path, then
 * "fonts/<family><fileExtension>" in the app assets, and caches whichever one it gets per family.
 */
package app.font;

import androidx.annotation.Nullable;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.model.MutablePair;

/**
 * Loads typefaces by font family and style and caches them.
 */
public class FontAssetManager {
  // Typefaces are cached both per font family and per (font family, style) pair.
  public final MutablePair<String> fontKey = new MutablePair<>();
  /**
   * Holds the typefaces returned by applyStyle, looked up with fontKey set to the requested family
   * and style.
   */
  public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
  /**
   * Holds unstyled typefaces per family name, so the delegate and asset lookups in fetchTypeface
   * run once per family.
   */
  public final Map<String, Typeface> typefaceCache = new HashMap<>();
  /**
   * Stays null when the constructor's callback is not a View.
   */
  public final AssetManager assets;

  /**
   * Supports loading default fonts within the 'fonts' folder
   */
  public String fileExtension = ".ttf";

  @Nullable
  public FontAssetDelegate delegate;

  /**
   * The delegate is stored before the View check, so it is set even when assets stays null.
   */
  public FontAssetManager(Drawable.Callback callback, @Nullable FontAssetDelegate delegate) {
    this.delegate = delegate;

    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }

  public final Typeface fetchTypeface(String fontFamily) {
    Typeface typeface = typefaceCache.get(fontFamily);
    if (typeface != null) {
      return typeface;
    }

    typeface = null;

    if (delegate != null) {
      typeface = delegate.fetchFont(fontFamily);
    }

    // The delegate's asset path is consulted only when fetchFont returned null, and a null path
    // falls through to the default fonts folder.
    if (delegate != null && typeface == null) {
      String assetPath = delegate.getFontPath(fontFamily);
      if (assetPath != null) {
        typeface =  Typeface.createFromAsset(assets, assetPath);
      }
    }

    if (typeface == null) {
      // Example: family "Roboto" with the default extension gives "fonts/Roboto.ttf".
      String fontPath = "fonts/" + fontFamily + fileExtension;
      typeface = Typeface.createFromAsset(assets, fontPath);
    }

    // Since the cache is checked first, a later setDelegate or setFileExtension has no effect on
    // families already cached here.
    typefaceCache.put(fontFamily, typeface);
    return typeface;
  }

  public Typeface getTypeface(String fontFamily, String style) {
    fontKey.set(fontFamily, style);
    Typeface typeface = typefaceByKey.get(fontKey);
    if (typeface != null) {
      return typeface;
    }

    Typeface newTypeface = fetchTypeface(fontFamily);
    newTypeface = applyStyle(newTypeface, style);
    typefaceByKey.put(fontKey, newTypeface);
    return newTypeface;
  }

  //Allows you to change the file extension used to look for fonts (defaults to '.ttf')
  public void setFileExtension(String fileExtension) {
    this.fileExtension = fileExtension;
  }

  public void setDelegate(@Nullable FontAssetDelegate assetDelegate) {
    this.delegate = assetDelegate;
  }

  /**
   * Style is matched by case-sensitive substring: "Bold Italic" gives BOLD_ITALIC, "SemiBold"
   * gives BOLD, and "bold" or "Regular" gives NORMAL. If the base typeface already has that mode
   * it is returned as is; otherwise Typeface.create derives the variant.
   */
  public final Typeface applyStyle(Typeface typeface, String style) {
    int styleMode = Typeface.NORMAL;
    boolean containsItalic = style.contains("Italic");
    boolean containsBold = style.contains("Bold");
    if (containsItalic && containsBold) {
      styleMode = Typeface.BOLD_ITALIC;
    } else if (containsItalic) {
      styleMode = Typeface.ITALIC;
    } else if (containsBold) {
      styleMode = Typeface.BOLD;
    }
    if (typeface.getStyle() == styleMode) {
      return typeface;
    }
    return Typeface.create(typeface, styleMode);
  }
}
