package com.example.csmall.model.order;

/**
 * 众筹详情
 */
public class CrowdFundOrderDetail extends StageOrderDetailModel
{

}
