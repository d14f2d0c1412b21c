/*
 * Holds statue, code, msg and a photolist of reused PloyDisplayWall.Data entries.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyMyCollction {
	public String statue;
	public String code;
	public String msg;
	public List<PloyDisplayWall.Data> photolist;
}
