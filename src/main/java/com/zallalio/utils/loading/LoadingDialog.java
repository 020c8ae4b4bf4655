package com.zallalio.utils.loading;

/**
 * 加载动画框（StartActivity 声明了该字段，尚未使用）
 */
public class LoadingDialog {
}
