/*
 * Serializable bean for one pairing of paper type and printing material: the book's paper type,
 * the material id and name, and two pairs of base and per-page prices. It offers plain getters and
 * setters with no checks and no derived values; nothing here adds the base and per-page prices
 * together.
 */
package com.sytarel.timeprints.editbook.bean.bookTemplate;

import java.io.Serializable;

public class BookTypePrinting implements Serializable{
	private int bookType;                        //页面纸张类型
	private int printingId;						 //印刷材质id
	private String name;						 //印刷材质名称
	private double basePrice;					 //价格
	/**
	 * Per-page counterpart to basePrice; it is stored exactly as set.
	 */
	private double pagePrice;
	private double printingBasePrice;
	private double printingPagePrince;
	public int getBookType() {
		return bookType;
	}
	public void setBookType(int bookType) {
		this.bookType = bookType;
	}
	public int getPrintingId() {
		return printingId;
	}
	public void setPrintingId(int printingId) {
		this.printingId = printingId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getBasePrice() {
		return basePrice;
	}
	public void setBasePrice(double basePrice) {
		this.basePrice = basePrice;
	}
	public double getPagePrice() {
		return pagePrice;
	}
	public void setPagePrice(double pagePrice) {
		this.pagePrice = pagePrice;
	}
	public double getPrintingBasePrice() {
		return printingBasePrice;
	}
	public void setPrintingBasePrice(double printingBasePrice) {
		this.printingBasePrice = printingBasePrice;
	}
	public double getPrintingPagePrince() {
		return printingPagePrince;
	}
	public void setPrintingPagePrince(double printingPagePrince) {
		this.printingPagePrince = printingPagePrince;
	}
	
}
