package com.bravavel.module_imui.widgets
