/*
 * Sorts arrays and lists into ascending natural order in place with a recursive quicksort that
 * takes the first element of each range as its pivot. Every public overload ends in quickSort on
 * an Object array: object arrays are sorted directly, lists are copied out and written back, and
 * primitive arrays are boxed into wrapper arrays and unboxed afterwards.
 */
package com.sytarel.timeprints.utils;

import java.util.List;
import java.util.ListIterator;

public class QuickSortUtil {
    /**
     * Sorts the half-open range [low, high). Example [3,1,4,2]: 1 stays and 2 swaps with 4, giving
     * [3,1,2,4] with i=3, then the pivot swap gives [2,1,3,4]. Equal elements stay to the right of
     * the pivot, and a null element throws in compareTo. Input already in order removes one
     * element per call, so recursion depth grows with the length.
     */
    private static <T extends Comparable<? super T>> void quickSort(
            Object[] arr, int low, int high) {

        if (low == high) {
            return; // 分割完成
        }

        if (low == high - 1) { // 只有一个元素的情况
            return;
        }

        // 两个或更多元素的情况
        int pivot = low; // 取第一个元素作为枢轴
        int i = pivot + 1; // 初始化左指针
        for (int j = i; j < high; j++) { // 扫描数组
            if (((T) arr[j]).compareTo((T) arr[pivot]) < 0) { // 当前元素小于枢轴，需要交换
                if (i != j) { // 左右指针不同，交换
                    Object tmp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = tmp;
                }
                i++; // 左指针向右移动
            }
        }
        // 这个过程结束以后，左指针i分割了数组，大于枢轴的元素都在其右边，小于枢轴的都在其左边

        // 将枢轴移动到正确的位置
        Object pivotValue = arr[pivot];
        arr[pivot] = arr[i - 1];
        arr[i - 1] = pivotValue;

        // 分别对枢轴前后的子序列递归调用快速排序

        if (i - 1 > low) {
            // This range still holds the pivot at i-1, which is larger than everything before it,
            // so sorting it again leaves it in place.
            quickSort(arr, low, i); // 子列表中至少有两个元素
        }
        if (high - 1 > i) {
            quickSort(arr, i, high);// 子列表中至少有两个元素
        }
    }

    // Quick Sort
    public static <T extends Comparable<? super T>> void sort(T[] a) {
        // Sorts the caller's array directly; an empty array returns at once because low equals
        // high.
        quickSort(a, 0, a.length);// 传入的数组是原始数组
    }// end of Q-sort
    public static <T extends Comparable<? super T>> void sort(List<T> a) {
        // Writing back needs ListIterator.set, so an unmodifiable list throws
        // UnsupportedOperationException, but only after the copy has been sorted.
        Object[] arr = a.toArray();// 自己创建了一个临时数组（对传入列表进行拷贝）
        quickSort(arr, 0, arr.length);// 对该临时数组进行排序
        ListIterator<T> iter = a.listIterator();// 用迭代器将排序后的数据一个一个放回原始列表中
        for (int i = 0; i < arr.length; i++) {
            iter.next();
            iter.set((T) arr[i]);
        }
    }// end of sort Q-sort
    // int 类型
    public static void sort(int a[]) {
        // Boxing lets the generic quickSort compare through Integer.compareTo; the values are
        // unboxed back into a afterwards.
        Integer[] m = new Integer[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].intValue();
        }
    }// end of int sort

    // double 类型
    public static void sort(double a[]) {
        // Double.compareTo puts -0.0 before 0.0 and NaN after every other value, so they come out
        // in that order.
        Double[] m = new Double[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].doubleValue();
        }
    }// end of double sort

    // byte 类型
    public static void sort(byte a[]) {
        Byte[] m = new Byte[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].byteValue();
        }
    }// end of byte sort

    // short 类型
    public static void sort(short a[]) {
        Short[] m = new Short[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].shortValue();
        }
    }// end of short sort

    // char 类型
    public static void sort(char a[]) {
        Character[] m = new Character[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].charValue();
        }
    }// end of char sort

    // float 类型
    public static void sort(float a[]) {
        Float[] m = new Float[a.length];
        for (int i = 0; i < a.length; i++) {
            m[i] = a[i];
        }
        quickSort(m, 0, m.length);
        for (int i = 0; i < a.length; i++) {
            a[i] = m[i].floatValue();
        }
    }// end of float sort
}
