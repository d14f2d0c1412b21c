package com.example.csmall.model.live;
