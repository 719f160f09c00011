// Stand-in for the lzy imagepicker bean (com.lzy.imagepicker.bean): a picked image. The app only
// keeps a list of them and reads nothing from one.
package com.lzy.imagepicker.bean;

public class ImageItem {
}
