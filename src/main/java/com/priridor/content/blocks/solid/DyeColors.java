/*
 * Holds a sixteen-entry dye palette with English and Chinese names, plus four brightness shades,
 * and turns a colour index and a shade index into an opaque ARGB int by scaling each base channel
 * by the shade factor.
 */
package com.priridor.content.blocks.solid;

public class DyeColors
{
    public static final int [][] DYE_RGB = {
            {252, 252, 252}, {255, 164, 38},  {188,  76, 188}, {102, 146, 210},
            {250, 218,  46}, {108, 200,  40}, {250, 140, 154}, {64,  64,  64},
            {164, 164, 164}, {20,  138, 148}, {122,  48, 174}, {46,  70,  212},
            {114,  72,  42}, {84,  170,  44}, {204,  46,  38}, {20,  20,  20}
    };

    public static final String [] DYE_NAMES = {
            "white", "orange", "magenta", "light_blue",
            "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue",
            "brown", "green", "red", "black"
    };

    public static final String [] DYE_NAMES_CN = {
            "白色", "橙色", "品红色", "淡蓝色",
            "黄色", "黄绿色", "粉色", "灰色",
            "淡灰色", "青色", "紫色", "蓝色",
            "棕色", "绿色", "红色", "黑色"
    };

    /**
     * Indexed in step with SHADE_NAMES and SHADE_NAMES_CN: shade 0 is darkest at 0.30, and shade 3
     * leaves the base colour unchanged.
     */
    private static final float [] SHADE_FACTORS = { 0.30f, 0.55f, 0.78f, 1.00f };

    public static final String [] SHADE_NAMES = { "dark", "", "light", "bright" };

    public static final String [] SHADE_NAMES_CN = { "深", "", "浅", "亮" };

    public static int getColor( int colour, int shade ) {
        // Out-of-range input falls back to colour 0 and shade 3 instead of throwing. Example:
        // getColor(0, 0) scales 252 by 0.30 to 75 on each channel, giving 0xFF4B4B4B.
        if( colour < 0 || colour > 15 ) colour = 0;
        if( shade < 0 || shade > 3  ) shade = 3;
        var f = SHADE_FACTORS[shade];
        var r = Math.min( 255, (int)( DYE_RGB[colour][0] * f ) );
        var g = Math.min( 255, (int)( DYE_RGB[colour][1] * f ) );
        var b = Math.min( 255, (int)( DYE_RGB[colour][2] * f ) );
        return 0xFF000000 | ( r << 16 ) | ( g << 8 ) | b;
    }
}
