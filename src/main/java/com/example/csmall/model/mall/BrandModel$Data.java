package com.example.csmall.model.mall;
