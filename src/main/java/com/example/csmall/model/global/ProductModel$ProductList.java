package com.example.csmall.model.global;
