/*
 * Styles a span of text with a typeface read from the app's assets under "font/", loading it once
 * per constructor call. The constructor resolves the typeface through a small name-keyed cache.
 * The span then applies that typeface to the paint used both for measuring and for drawing the
 * text.
 */
package com.belletia.ava;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

/**
 * Span that applies a typeface loaded from the app's font assets
 *
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    /**
     * Holds at most 12 typefaces keyed by the name passed to the constructor. It is an instance
     * field, so each span starts with an empty cache of its own.
     */
    private final LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);
    private Typeface typeface;

    public CustomTypefaceSpan(Context context, String typefaceName) {


        typeface = typefaceCache.get(typefaceName);
        if (typeface == null) {
            // The asset path is built as "font/" plus the name, so "a.ttf" loads "font/a.ttf".
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("font/%s", typefaceName));
            typefaceCache.put(typefaceName, typeface);
        }

    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);
        // Subpixel positioning is added to the existing flags, not replacing them, and only in the
        // measuring pass.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
