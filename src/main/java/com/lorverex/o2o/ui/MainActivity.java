package com.lorverex.o2o.ui;

public class MainActivity extends BaseActivity {
}
