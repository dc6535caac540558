/*
 * Holds image cache constants. The size is 150,000,000 bytes, counted in decimal units rather than
 * as 150 × 1024 × 1024.
 */
package com.pellavia.www.company.mllx.image;

public class GlideCatchConfig {

    // 设置缓存所占用系统空间150MB
    public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;

    public static final String GLIDE_CARCH_DIR = "image_catch";


}
