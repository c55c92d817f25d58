package uts.sdk.modules.hgcScreen;

/**
 * 自动生成的文件. 请勿修改
 */
public final class R {
    private R() {}

}
