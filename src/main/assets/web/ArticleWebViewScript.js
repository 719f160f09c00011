// The article page's functions that the app runs: the text size level and turning off copying.
function changeContentSizeLevel(level) {
  document.documentElement.className = 'html-size-' + level;
}

function disableCopy() {
  document.body.style.webkitUserSelect = 'none';
}
