/*
 * Groups a list of PloyTaskAll.TaskAll entries and a list of PloyDisplayWall.Data entries under
 * one code and message.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyTopInfo {
     public String code;
     public String msg;
     public List<PloyTaskAll.TaskAll> topdata;
     public List<PloyDisplayWall.Data> topaccp;
}
