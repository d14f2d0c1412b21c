package com.example.csmall.model.order;

/**
 * 钻石详情
 */
public class DiamondOrderDetailModel extends StageOrderDetailModel
{

}
