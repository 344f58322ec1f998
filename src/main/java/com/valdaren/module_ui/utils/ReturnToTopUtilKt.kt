package com.valdaren.module_ui.utils
