package com.valdaren.module_ui.widget.share
