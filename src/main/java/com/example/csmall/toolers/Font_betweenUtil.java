/*
 * Lays text out character by character with fixed gaps and draws each glyph at its own precomputed
 * point instead of using TextView's layout. layoutText walks the string, wraps when a glyph would
 * pass maxWidth, stores a baseline point per character in positions, and sets the view height from
 * the line count. onDraw then draws from positions. setText takes maxWidth from the current width,
 * and onSizeChanged refreshes it and lays out again. initPaint runs in every constructor first,
 * because layout measures with paint and uses the spacing fields.
 */
package com.example.csmall.toolers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义调整文字的排列
 * 文字与文字之间的距离，自定义
 * 标点的调整
 */
public class Font_betweenUtil extends TextView {

    public void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#4c4c4c"));
        Typeface typeface = Typeface.DEFAULT;
        // 设置字体
        paint.setTypeface(typeface);
        // 设置字体大小（单位：dp）
        paint.setTextSize(dpToPx(getContext(), 16));

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // 文字高度增加 2
        lineHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.top) + 2);
        // Letters, digits and underscore are followed by wordSpacing, and every other character by
        // charSpacing.
        charSpacing = dpToPx(getContext(), 4);
        lineSpacing = dpToPx(getContext(), 10);
        wordSpacing = dpToPx(getContext(), 2);
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.375 gives
        // 13.75 + 0.5 = 14.25, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public Font_betweenUtil(Context context) {
        super(context);
        initPaint();
    }

    public Font_betweenUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Font_betweenUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private String text; // 文字内容
    private int maxWidth;// 文字显示区域的最大宽度
    private int lineHeight; // 文字高度
    int charCount; // 文字个数

    private int charSpacing; // 文字与文字之间的距离
    private int lineSpacing; // 行与行之间的距离
    private int wordSpacing;

    int[][] positions; // 每个文字的绘制坐标

    private Paint paint;

    /**
     * 计算每个文字的绘制坐标，并按总行数设置控件高度
     */
    public void layoutText(String text) {
        this.text = text;
        charCount = text.length();

        // Holds one [x, baseline] pair per character; onDraw reads exactly charCount entries from
        // it.
        positions = new int[charCount][2];
        int x = 0;
        int y = 0;
        int line = 1;
        for (int i = 0; i < charCount; i++) {
            String character = String.valueOf(text.charAt(i));
            float w;
            Rect bounds = new Rect();
            paint.getTextBounds(character, 0, 1, bounds); // 测量文字宽度 w
            // The width comes from the glyph's ink bounds rather than its advance, so the gaps
            // between characters come mainly from charSpacing and wordSpacing.
            w = bounds.width();
            // Opening book-title and parenthesis marks get two wordSpacings added to their width,
            // widening their slot.
            if (character.equals("《") || character.equals("（")) {
                w = bounds.width() + (wordSpacing * 2);
            }
            int right = (int) (x + w);

            int left;
            // A character that would pass maxWidth starts a new line at x 0, and every later
            // character on that line is placed after it.
            if (right > maxWidth) { // 超过最大限制宽度则换新行绘制
                left = 0;
                line += 1;
            } else {
                left = (int) (right - w);
            }
            positions[i][0] = left;
            y = lineHeight * line + lineSpacing * (line - 1);
            positions[i][1] = y;

            // 下一个文字的x绘制坐标
            if (isWordOnly(character)) {
                x = (int) (left + w + wordSpacing);
            } else {
                x = (int) (left + w + charSpacing);
            }
        }
        // 所有文字计算完毕 设置整个控件的高度 = (行高+行距) * 总行数
        setHeight((lineHeight + lineSpacing) * line);
    }

    /**
     * 判断是否只有数字字母下划线
     */
    public boolean isWordOnly(String text) {
        String regStr = "^[A-Za-z0-9_]+$";
        Pattern p_str = Pattern.compile(regStr);
        Matcher m_str = p_str.matcher(text);
        return m_str.matches();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setText or layoutText has supplied text.
        if (!TextUtils.isEmpty(text)) {
            for (int charIndex = 0; charIndex < charCount; charIndex++) {
                String character = String.valueOf(text.charAt(charIndex));
                int x = positions[charIndex][0];
                int y = positions[charIndex][1];
                canvas.drawText(character, x, y, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change triggers a new layout, since wrapping depends on width alone. A
        // height change, including the one that setHeight causes, is ignored, so layout does not
        // repeat itself.
        if (w != oldw && text != null) {
            maxWidth = w;
            layoutText(text);
        }
    }

    public void setText(String text) {
        // Text wraps at the view's current width and is laid out again whenever that width changes.
        maxWidth = getWidth();
        layoutText(text);
        invalidate();
    }
}
